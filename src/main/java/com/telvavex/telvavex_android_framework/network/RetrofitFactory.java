package com.telvavex.telvavex_android_framework.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Builds a new Retrofit on baseUrl with the given client, a Gson converter and the RxJava 2
     * call adapter, and creates the service on it.
     */
    public static <T> T obtainRetrofitService(String baseUrl, Class<T> service, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
