/*
 * Loads the expert list over the network through a Retrofit service and routes it through an
 * RxCache provider.
 */
package com.renvato.telvavex.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.home.entity.Expert;
import com.renvato.telvavex.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.List;

import javax.inject.Inject;

public class ExpertRankModelImpl implements ExpertRankModel {
    INetResRepositoryManager netResRepositoryManager;

    @Inject
    public ExpertRankModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }

    @Override
    public Observable<List<Expert>> getExpertList(boolean update) {
        Observable<List<Expert>> observable = netResRepositoryManager.obtainRetrofitService(TelvaVexApi.class)
                .getExpertList();
        // EvictProvider(update) decides how the cache behaves. true evicts the cached list so the
        // network observable is used, while false lets a cached list be returned in its place.
        return CacheServiceFactory.createCache(TelvaVexApi.Cache.class)
                .getExpertListCache(observable, new EvictProvider(update));
    }
}
