/*
 * RxCache provider interface: each method wraps a source Observable and serves its cached result
 * for three minutes unless the EvictProvider asks for eviction.
 */
package com.renvato.telvavex.review.data;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface ReviewDataCache
{
	@LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
	Observable<ReviewDataEntity> getReviewDataCache(Observable<ReviewDataEntity> reviewDataEntityObservable, EvictProvider evictProvider);


	/**
	 * DynamicKeyGroup keeps separate cached entries per key and group.
	 */
	@LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
	Observable<HistorySameOdds.Entity> getHistorySameOddsCache(Observable<HistorySameOdds.Entity> history, DynamicKeyGroup group, EvictProvider evictProvider);

}
