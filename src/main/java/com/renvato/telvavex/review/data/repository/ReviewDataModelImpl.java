/*
 * Loads review data through the review API's Retrofit service behind RxCache, choosing between the
 * current list and a per-day history list by whether a day string is given.
 */
package com.renvato.telvavex.review.data.repository;

import com.renvato.telvavex.api.ReviewDataApi;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.framework.mvp.model.BaseModelImpl;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.review.data.ReviewDataEntity;
import com.renvato.telvavex.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

public class ReviewDataModelImpl extends BaseModelImpl implements ReviewDataModel {

    @Override
    public Observable<ReviewDataEntity> getReviewDataEntity(boolean update, String whichDay) {

        // whichDay must be non-null; empty means the current list, cached under a single unkeyed
        // record, and any other value requests that day's history.
        if (whichDay.isEmpty()) {
            Observable<ReviewDataEntity> reviewDataEntityObservable = Network.obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getReviewDataList();
            return CacheServiceFactory.createCache(ReviewDataApi.Cache.class).getReviewDataCache(reviewDataEntityObservable, new EvictProvider(update));
        } else {
            Observable<ReviewDataEntity> historyDataListEntityObservable = Network.obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getHistoryDataList(whichDay);
            // Each day gets its own cache record keyed by whichDay with an empty group; update
            // true evicts that record before loading.
            return CacheServiceFactory.createCache(ReviewDataApi.Cache.class).getHistoryDataCache(historyDataListEntityObservable, new DynamicKeyGroup(whichDay, ""), new EvictProvider(update));
        }
    }

    @Override
    public void release() {

    }
}
