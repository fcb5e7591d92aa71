/*
 * Obtains the SameMonthApi service for URL.V_URL, builds each request on it and routes the request
 * through the matching three-minute method of SameMonthApi.Cache.
 */
package com.renvato.telvavex.home.samemonth;

import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import okhttp3.ResponseBody;

public class SameMonthStatisticsModelImpl implements SameMonthStatisticsModel {

    @Override
    public Observable<ResponseBody> getBooks(int month) {
        // A service and a cache instance are obtained on every call; the model keeps neither.
        SameMonthApi served = Network.obtainRetrofitService(URL.V_URL, SameMonthApi.class);
        Observable<ResponseBody> source = served.getBooks(month);
        SameMonthApi.Cache service = CacheServiceFactory.createCache(SameMonthApi.Cache.class);
        // EvictProvider(true) makes the cache drop its stored entry first, so every call runs the
        // network request and stores the fresh response again.
        return service.getBooksCache(source, new EvictProvider(true));
    }

    @Override
    public Observable<ResponseBody> getBookById(String id) {
        SameMonthApi served = Network.obtainRetrofitService(URL.V_URL, SameMonthApi.class);
        Observable<ResponseBody> source = served.getBookById(id);
        SameMonthApi.Cache service = CacheServiceFactory.createCache(SameMonthApi.Cache.class);
        return service.getBookByIdCache(source, new EvictProvider(true));
    }
}
