/*
 * Creates Retrofit service instances for a given base URL, each backed by its own OkHttp client
 * with fixed timeouts and a logging interceptor.
 */
package com.example.buyinglottery.net;

import com.renvato.telvavex.BuildConfig;
import com.telvavex.telvavex_android_framework.network.RetrofitFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetWork {
    /**
     * Timeouts are in seconds; they are static and non-final, and each call to provideClient reads
     * their current values.
     */
    public static int TIME_OUT = 10;
    public static int READ_TIME_OUT = 30;
    public static int WRITE_TIME_OUT = 30;

    public static <T> T obtainRetrofitService(String BASE_URL, Class<T> service){
        // A new client is built on every call, so services created by separate calls do not share
        // one client.
        return RetrofitFactory.obtainRetrofitService(BASE_URL,service,provideClient());
    }

    //设置OkHttpClient
    private static OkHttpClient provideClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS).writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS).readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        //log拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs headers plus full request and response bodies, in a debug build only.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(logging);

        return httpClientBuilder.build();
    }

    
}
