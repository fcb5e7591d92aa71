/*
 * Holds the network options that ConfigModules set through its Builder and, as a Dagger module,
 * turns them into the app's OkHttpClient, Retrofit, RxCache and repository-manager binding.
 * AppDelegate builds one instance from every module's applyOptions and hands it to
 * DaggerAppComponent, whose providers call the provide methods. mApiUrl feeds both the client,
 * through URLInterceptor together with the domain map, and Retrofit, as its base URL. The fields
 * are final, so options cannot change after build.
 */
package com.telvavex.telvavex_android_framework.di.module;

import android.app.Application;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvavex.telvavex_android_framework.network.CacheConfig;
import com.telvavex.telvavex_android_framework.network.interceptor.URLInterceptor;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.repository.NetResRepositoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The options the ConfigModules apply, and the network and cache objects built from them.
 */
@Module
public class GlobalConfigModule {
    /**
     * Required: build throws without it.
     */
    private final HttpUrl mApiUrl;
    /**
     * Key under which the token is stored in the default SharedPreferences; null turns the Token
     * header off.
     */
    private final String mSpKey;
    /**
     * OkHttp calls network interceptors on each network request, after the application
     * interceptors added in provideClient.
     */
    private final List<Interceptor> mNetworkInterceptors;
    /**
     * Optional; without it Retrofit only has its built-in call adapter.
     */
    private final CallAdapter.Factory mCallAdapterFactory;
    private final Gson mGson;
    private final RequestCallback mRequestCallback;
    private final ResponseCallback mResponseCallback;

    private GlobalConfigModule(Builder builder) {
        mApiUrl = builder.apiUrl;
        mSpKey = builder.spKey;
        mNetworkInterceptors = builder.networkInterceptors;
        mCallAdapterFactory = builder.callAdapterFactory;
        // When no Gson was set, a plain Gson is used, without the TelvaVexGson adapters.
        mGson = builder.gson == null ? new Gson() : builder.gson;
        mRequestCallback = builder.requestCallback;
        mResponseCallback = builder.responseCallback;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    public Map<String, HttpUrl> provideDomainMap() {
        // Starts empty; the same instance is shared by URLInterceptor and AppComponent.domainMap.
        return new HashMap<>();
    }

    /**
     * Sends the token stored in the default SharedPreferences under the SP key as the Token header,
     * and passes every request and response through the callbacks.
     */
    @Singleton
    @Provides
    public OkHttpClient provideClient(Application application, Map<String, HttpUrl> domainMap) {
        // Timeouts: 10 s to connect, 30 s each for reads and writes. Application interceptors run
        // in the order added, so the token interceptor below sees the URL after URLInterceptor has
        // handled it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new URLInterceptor(mApiUrl, domainMap))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read again on every request, so a token saved later applies to
                    // the next call without rebuilding the client.
                    String token = mSpKey == null ? null
                            : PreferenceManager.getDefaultSharedPreferences(application).getString(mSpKey, null);
                    // A missing or empty token leaves the request as it is; header() replaces any
                    // Token header the request already has.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Token", token).build();
                    }
                    if (mRequestCallback != null) {
                        // The callback sees the request after the token is added, and whatever it
                        // returns is what is sent.
                        request = mRequestCallback.onHttpRequestBefore(chain, request);
                    }
                    Response response = chain.proceed(request);
                    // Callers receive whatever the response callback returns.
                    return mResponseCallback == null ? response : mResponseCallback.onHttpResultResponse(chain, response);
                });
        for (Interceptor interceptor : mNetworkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(mApiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(mGson));
        if (mCallAdapterFactory != null) {
            builder.addCallAdapterFactory(mCallAdapterFactory);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    public RxCache provideRxCache(Application application) {
        return new RxCache.Builder()
                .persistence(CacheConfig.provideRxCacheDirectory(CacheConfig.getCacheFile(application)));
    }

    /**
     * Binds the interface to NetResRepositoryManager; DaggerAppComponent caches that
     * implementation in its own provider.
     */
    @Provides
    INetResRepositoryManager provideRepositoryManager(NetResRepositoryManager repositoryManager) {
        return repositoryManager;
    }

    /**
     * Called with every request before it is sent; returns the request to send.
     */
    public interface RequestCallback {
        Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
    }

    /**
     * Called with every response before it is handed on; returns the response to hand on.
     */
    public interface ResponseCallback {
        Response onHttpResultResponse(Interceptor.Chain chain, Response response);
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private String spKey;
        /**
         * Starts empty, so a module that never sets interceptors adds none. netWorkInterceptors
         * replaces the list rather than appending to it.
         */
        private List<Interceptor> networkInterceptors = new ArrayList<>();
        private CallAdapter.Factory callAdapterFactory;
        private Gson gson;
        private RequestCallback requestCallback;
        private ResponseCallback responseCallback;

        private Builder() {
        }

        public Builder apiUrl(HttpUrl apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder putSPKey(String spKey) {
            this.spKey = spKey;
            return this;
        }

        public Builder netWorkInterceptors(List<Interceptor> interceptors) {
            this.networkInterceptors = interceptors;
            return this;
        }

        public Builder callAdapterFactory(CallAdapter.Factory factory) {
            this.callAdapterFactory = factory;
            return this;
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder requestCallback(RequestCallback callback) {
            this.requestCallback = callback;
            return this;
        }

        public Builder responseCallback(ResponseCallback callback) {
            this.responseCallback = callback;
            return this;
        }

        public GlobalConfigModule build() {
            // Only apiUrl is checked; every other option may stay unset.
            if (apiUrl == null) {
                throw new IllegalStateException("apiUrl must be set");
            }
            return new GlobalConfigModule(this);
        }
    }
}
