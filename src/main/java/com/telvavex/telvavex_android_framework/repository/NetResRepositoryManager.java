/*
 * Single entry point for data access. obtainRetrofitService and obtainCacheService create a proxy
 * for an interface on its first request, through the lazily injected Retrofit or RxCache. Each
 * proxy is stored per Class, so later calls return the same instance. clearAllCache evicts cached
 * data and resets only the cache proxies.
 */
package com.telvavex.telvavex_android_framework.repository;

import dagger.Lazy;

import io.rx_cache2.internal.RxCache;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * ================================================
 * 用于管理网络请求层,以及数据缓存层
 * 统一所有数据仓库的调用入口
 * ================================================
 */
@Singleton
public class NetResRepositoryManager implements INetResRepositoryManager {
    @Inject
    Lazy<Retrofit> retrofitLazy;
    @Inject
    Lazy<RxCache> rxCacheLazy;
    /**
     * Keyed by the interface Class; each value is the proxy created for that key.
     */
    Map<Class, Object> retrofitServices = new HashMap<>();
    Map<Class, Object> cacheServices = new HashMap<>();

    @Inject
    public NetResRepositoryManager() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(Class<T> service) {
        // For a Class seen before, the stored proxy is returned and create is not called again.
        T retrofitService = (T) retrofitServices.get(service);
        if (retrofitService == null) {
            retrofitService = (T) retrofitLazy.get().create(service);
            retrofitServices.put(service, retrofitService);
        }
        return retrofitService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainCacheService(Class<T> cache) {
        T cacheService = (T) cacheServices.get(cache);
        if (cacheService == null) {
            // RxCache builds the proxy for the given providers interface on first use; the result
            // is stored like a Retrofit service.
            cacheService = rxCacheLazy.get().using(cache);
            cacheServices.put(cache, cacheService);
        }
        return cacheService;
    }

    @Override
    public void clearAllCache() {
        // Evicts all cached data and drops the cached proxies, so the next obtainCacheService
        // calls using again; Retrofit services are kept.
        rxCacheLazy.get().evictAll().subscribe();
        cacheServices.clear();
    }
}
