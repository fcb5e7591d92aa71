/*
 * Supplies the statistics screen's data by building the network call for the same-number overview
 * list and routing it through an RxCache provider that stores the result.
 */
package com.renvato.telvavex.review.statistics;

import com.renvato.telvavex.api.ReviewDataApi;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.framework.mvp.model.BaseModelImpl;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

public class TodayStatisticsImpl extends BaseModelImpl implements TodayStatisticsModel {
    @Override
    public Observable<SameNumOverviewList> getSameNumOverviewList() {
        Observable<SameNumOverviewList> observable = Network.obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getSameNumOverviewList();
        // EvictProvider(true) makes RxCache drop the stored entry first, so each call goes to the
        // network and then caches the fresh response.
        return CacheServiceFactory.createCache(ReviewDataApi.Cache.class).getSameNumOverviewListCache(observable,new EvictProvider(true));
    }

    @Override
    public void release() {

    }
}
