/*
 * Pairs the screen's callbacks with the single presenter request. After getTrendData(id), the
 * presenter reacts through at most one of the three View methods.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.renvato.telvavex.match.entity.result.TrendChartData;

public interface BetfairTrendChartContract {
    interface View extends BaseView{
        void showContain(TrendChartData data);
        void showEnptyView();
        void showErrorView();
    }
    interface Presenter extends BasePresenter{
        void getTrendData(int id);
    }
}
