package com.renvato.telvavex.api;

import com.renvato.telvavex.review.data.HistorySameOdds;
import com.renvato.telvavex.review.data.ReviewDataEntity;
import com.renvato.telvavex.review.statistics.SameNumOverviewList;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Review statistics on network.URL.V_URL.
 */
public interface ReviewDataApi {

    /**
     * Today's review data.
     */
    @GET("data/reviewData/?format=json")
    Observable<ReviewDataEntity> getReviewDataList();

    /**
     * The review data of one past day, yyyy-MM-dd.
     */
    @GET("data/reviewData/?format=json")
    Observable<ReviewDataEntity> getHistoryDataList(@Query("day") String day);

    /**
     * Past matches with the same initial odds as match dataId, for playType "had" or "hhad".
     */
    @GET("data/historySameOdds/{id}/?format=json")
    Observable<HistorySameOdds.Entity> getHistorySameOdds(@Path("id") int dataId, @Query("play_type") String playType);

    @GET("data/sameNumOverview/?format=json")
    Observable<SameNumOverviewList> getSameNumOverviewList();

    /**
     * RxCache providers for the calls above; each answer is kept for 3 minutes.
     */
    interface Cache {

        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<ReviewDataEntity> getReviewDataCache(Observable<ReviewDataEntity> observable, EvictProvider evictProvider);

        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<ReviewDataEntity> getHistoryDataCache(Observable<ReviewDataEntity> observable, DynamicKeyGroup group, EvictProvider evictProvider);

        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<HistorySameOdds.Entity> getHistorySameOddsCache(Observable<HistorySameOdds.Entity> observable, DynamicKeyGroup group, EvictProvider evictProvider);

        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<SameNumOverviewList> getSameNumOverviewListCache(Observable<SameNumOverviewList> observable, EvictProvider evictProvider);
    }
}
