/*
 * Declares two JSON requests for book data, one by month and one by id, plus a Cache interface
 * whose methods wrap those request observables and keep their responses for three minutes.
 */
package com.renvato.telvavex.home.samemonth;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SameMonthApi {

    @GET("data/book/{id}/?format=json")
    Observable<ResponseBody> getBookById(@Path("id") String id);

    /**
     * 获取同月统计列表
     */
    @GET("data/book/?format=json")
    Observable<ResponseBody> getBooks(@Query("month") int month);

    /**
     * Each cache method takes the request observable to run on a miss and an EvictProvider that
     * decides whether stored data is dropped first.
     */
    interface Cache {

        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<ResponseBody> getBookByIdCache(Observable<ResponseBody> observable, EvictProvider evictProvider);

        /**
         * 获取同月统计列表
         */
        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<ResponseBody> getBooksCache(Observable<ResponseBody> observable, EvictProvider evictProvider);
    }
}
