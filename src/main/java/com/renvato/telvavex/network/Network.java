/*
 * Builds and hands out Retrofit service proxies that share one RxJava2 call adapter factory and
 * one lazily created Gson converter factory. Three fixed services are each built on first request
 * and held in static fields, and resetTelvaVexApi drops the first of them so the next call
 * rebuilds it. The two obtainRetrofitService overloads create services for any base URL on lazily
 * created shared OkHttpClients, which either carry HeaderInterceptor or do not. Only those two
 * overloads synchronize; the other lazy getters do not.
 */
package com.renvato.telvavex.network;

import android.text.TextUtils;

import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.api.LeanCloudApi;
import com.renvato.telvavex.api.ReviewDataApi;
import com.renvato.telvavex.network.type.DoubleTypeAdapter;
import com.telvavex.telvavex_android_framework.network.HttpProtocol;
import com.renvato.telvavex.network.type.FloatTypeAdapter;
import com.renvato.telvavex.network.type.IntegerTypeAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 *
 */
public class Network {
    // RX回调工厂
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    // Gson转换工厂
    private static Converter.Factory gsonConverterFactory;
    // OkHttpClient
    private static OkHttpClient mOkHttpClient;
    /**
     * Client without HeaderInterceptor, used when a caller passes needHeader false. It is created
     * on the first such use and then shared.
     */
    private static OkHttpClient mOkHttpClientNoHeader;

    private static TelvaVexApi telvaVexApi;
    private static LeanCloudApi leanCloudApi;
    /**
     * Holds the services created by obtainRetrofitService; every access happens inside
     * synchronized on this map.
     */
    private static final Map<String, Object> mRetrofitServiceCache = new HashMap<>();
    private static ReviewDataApi sReviewDataApi;

    /**
     * Timeouts in seconds for the clients built in getReviewDataService and provideClient. They
     * are public and mutable but are read only when a client is built, so later changes do not
     * affect clients already created.
     */
    public static int TIME_OUT = 10;
    public static int READ_TIME_OUT = 30;
    public static int WRITE_TIME_OUT = 30;

    /**
     * 获取Gson转换工厂
     */
    public static Converter.Factory getGsonConverterFactory() {
        // Built once and reused by every Retrofit instance here. The registered adapters cover
        // both boxed and primitive int, float and double.
        if (gsonConverterFactory == null) {
            gsonConverterFactory = GsonConverterFactory.create(
                    new GsonBuilder()
                            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                            .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                            .registerTypeAdapter(float.class, new FloatTypeAdapter())
                            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
                                // Custom Date deserializer: a null or empty string yields a null
                                // Date. A string that does not fit yyyy-MM-dd HH:mm:ss has its
                                // stack trace printed and also yields null instead of failing the
                                // whole response.
                                Date date = null;
                                String value = json.getAsString();
                                if (!TextUtils.isEmpty(value)) {
                                    try {
                                        // A new SimpleDateFormat on each parse keeps that
                                        // non-thread-safe class from being shared. It parses in
                                        // the device's default time zone.
                                        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return date;
                            })
                            .setDateFormat("yyyy-MM-dd HH:mm:ss").create());
        }
        return gsonConverterFactory;
    }

    // 版本化接口
    public static TelvaVexApi getTelvaVexApi() {
        // A builder is created on every call but used only the first time, while the cached
        // service is still null.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (telvaVexApi == null) {
            // HeaderInterceptor attaches the stored token to each call of this service. The
            // timeouts stay at OkHttp defaults.
            builder.addInterceptor(new HeaderInterceptor());
            OkHttpClient client = builder.build();
            // The proxy is cached, so the client and base URL chosen here stay in force until
            // resetTelvaVexApi clears the field.
            telvaVexApi = new Retrofit
                    .Builder()
                    .client(client)
                    .baseUrl(URL.V_URL)
                    .addConverterFactory(getGsonConverterFactory())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TelvaVexApi.class);
        }
        return telvaVexApi;
    }

    /**
     * Makes the next getTelvaVexApi build a fresh client and proxy. References already handed out
     * keep the old proxy.
     */
    public static void resetTelvaVexApi() {
        telvaVexApi = null;
    }

    public static LeanCloudApi getLeanCloudApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (leanCloudApi == null) {
            builder.addInterceptor(new HeaderInterceptor());
            OkHttpClient client = builder.build();
            // Same pattern as getTelvaVexApi, but against a fixed base URL passed through
            // HttpProtocol.rebase, and with no reset method.
            leanCloudApi = new Retrofit
                    .Builder()
                    .client(client)
                    .baseUrl(HttpProtocol.rebase("https://api.leancloud.cn/1.1/"))
                    .addConverterFactory(getGsonConverterFactory())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LeanCloudApi.class);
        }
        return leanCloudApi;
    }

    public static ReviewDataApi getReviewDataService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (sReviewDataApi == null) {
            // Unlike the other two fixed services, this client gets explicit timeouts (10 s
            // connect and 30 s write and read by default) and no HeaderInterceptor, so no Token
            // header is sent.
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)//写操作 超时时间
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);// 设置读取超时时间
            OkHttpClient client = builder.build();
            sReviewDataApi = new Retrofit
                    .Builder()
                    .client(client)
                    .baseUrl(URL.V_URL)
                    .addConverterFactory(getGsonConverterFactory())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ReviewDataApi.class);
        }
        return sReviewDataApi;
    }


    public static <T> T obtainRetrofitService(String baseUrl, Class<T> clz) {
        synchronized (mRetrofitServiceCache) {
            Object retrofitService = mRetrofitServiceCache.get(baseUrl);
            if (retrofitService == null) {
                // On a cache miss, builds a Retrofit for baseUrl on the shared header-carrying
                // client and creates the clz proxy from it.
                retrofitService = provideRetrofit(baseUrl).create(clz);
                mRetrofitServiceCache.put(clz.getName(), retrofitService);
            }
            return (T) retrofitService;
        }
    }

    /**
     * get the Retrofit
     */
    private static Retrofit provideRetrofit(String baseUrl) {
        // A new Retrofit is made on each call, but the OkHttpClient underneath is shared, so its
        // connection pool and interceptor are reused.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(provideClient())
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(getGsonConverterFactory())
                .build();
    }

    /**
     * get the OkHttpClient
     */
    private static OkHttpClient provideClient() {
        // Created on first use and then shared by every header-carrying generic service. It has
        // both the configured timeouts and HeaderInterceptor.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)//写操作 超时时间
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);// 设置读取超时时间
            builder.addInterceptor(new HeaderInterceptor());
            mOkHttpClient = builder.build();

        }
        return mOkHttpClient;
    }

    /**
     * 对于某些服务器不需要header
     */
    public static <T> T obtainRetrofitService(String baseUrl, Class<T> clz, boolean needHeader) {
        synchronized (mRetrofitServiceCache) {
            Object retrofitService = mRetrofitServiceCache.get(baseUrl);
            if (retrofitService == null) {
                // Same lookup as the two-argument overload, except that needHeader picks which
                // shared client the new Retrofit uses.
                retrofitService = provideRetrofit(baseUrl, needHeader).create(clz);
                mRetrofitServiceCache.put(clz.getName(), retrofitService);
            }
            return (T) retrofitService;
        }
    }

    /**
     * get the Retrofit
     */
    private static Retrofit provideRetrofit(String baseUrl, boolean needHeader) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(provideClient(needHeader))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(getGsonConverterFactory())
                .build();
    }

    /**
     * get the OkHttpClient
     */
    private static OkHttpClient provideClient(boolean needHeader) {
        // When needHeader is true, this reuses mOkHttpClient, so both overloads then share a
        // single client.
        if (needHeader) {
            return provideClient();
        }
        if (mOkHttpClientNoHeader == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Same timeouts as provideClient() but without HeaderInterceptor, so these requests
            // carry no Token header.
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)//写操作 超时时间
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);// 设置读取超时时间
            mOkHttpClientNoHeader = builder.build();
        }
        return mOkHttpClientNoHeader;
    }
}
