/*
 * Fetches a trend chart by asking the repository manager for the TelvaVexApi Retrofit service and
 * then calling getTrendChart(id) on it.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.match.entity.result.TrendChartData;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BetfairTrendChartModelImpl implements BetfairTrendChartModel {

    /**
     * Package-visible so the members injector can assign it. The factory sets it again after
     * construction.
     */
    @Inject
    INetResRepositoryManager netResRepositoryManager;


    @Inject
    public BetfairTrendChartModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }

    @Override
    public Observable<TrendChartData> getTrendChartdata(int id) {
        // Applies no schedulers here; the presenter chooses the threads when it subscribes.
        return netResRepositoryManager.obtainRetrofitService(TelvaVexApi.class)
                .getTrendChart(id);
    }
}
