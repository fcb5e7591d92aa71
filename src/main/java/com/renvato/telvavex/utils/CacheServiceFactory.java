package com.renvato.telvavex.utils;

import com.renvato.telvavex.GlobalConfiguration;

public class CacheServiceFactory {

    /**
     * An RxCache provider interface served by the framework's one RxCache.
     */
    public static <T> T createCache(Class<T> clz) {
        return GlobalConfiguration.getAppComponent().netResRepositoryManager().obtainCacheService(clz);
    }
}
