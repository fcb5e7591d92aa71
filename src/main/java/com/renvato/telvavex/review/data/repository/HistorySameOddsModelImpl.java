/*
 * Fetches same-odds history through the review API's Retrofit service and wraps it in an RxCache
 * provider, so repeated requests for the same match and play type can be answered from cache.
 */
package com.renvato.telvavex.review.data.repository;

import com.renvato.telvavex.api.ReviewDataApi;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.framework.mvp.model.BaseModelImpl;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.review.data.HistorySameOdds;
import com.renvato.telvavex.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

public class HistorySameOddsModelImpl extends BaseModelImpl implements HistorySameOddsModel {
    @Override
    public Observable<HistorySameOdds.Entity> getHistorySameOddsEntity(int dataId, String playType, boolean update) {
        Observable<HistorySameOdds.Entity> historySameOddsEntityObservable = Network.obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getHistorySameOdds(dataId, playType);
        // The cache record is keyed by dataId with playType as its group; passing update as true
        // evicts that record so the network Observable runs again.
        return CacheServiceFactory.createCache(ReviewDataApi.Cache.class).getHistorySameOddsCache(historySameOddsEntityObservable, new DynamicKeyGroup(dataId,playType), new EvictProvider(update));
    }

    @Override
    public void release() {

    }
}
