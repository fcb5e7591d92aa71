package com.telvavex.telvavex_android_framework.repository;

/**
 * The one entry to the network services and the cache services of the app.
 */
public interface INetResRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    void clearAllCache();
}
