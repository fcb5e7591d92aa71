/*
 * Gives the presenter one call that fetches a trend chart by id as an Observable, keeping the
 * network layer out of its view.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import com.renvato.telvavex.match.entity.result.TrendChartData;

import io.reactivex.Observable;

public interface BetfairTrendChartModel {
    Observable<TrendChartData> getTrendChartdata(int id);
}
