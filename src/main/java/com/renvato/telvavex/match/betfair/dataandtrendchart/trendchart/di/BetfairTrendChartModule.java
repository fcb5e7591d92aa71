/*
 * Tells the injector which concrete classes stand behind the presenter and model interfaces, and
 * builds the map of view delegates that the fragment receives. The two @Binds methods only alias
 * types, so the concrete classes' own injectable constructors decide their dependencies.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.di;

import android.support.v4.util.ArrayMap;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartModel;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartModelImpl;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.Map;

@Module
public abstract class BetfairTrendChartModule {

    /**
     * The fragment's presenter field is a BasePresenter and the presenter asks for the model
     * interface; BetfairTrendChartPresenter and BetfairTrendChartModelImpl supply them.
     */
    @Binds
    abstract BasePresenter bindBetfairTrendChartPresenter(BetfairTrendChartPresenter presenter);

    @Binds
    abstract BetfairTrendChartModel bindBetfairTrendChartModel(BetfairTrendChartModelImpl model);


    /**
     * Unscoped and static, so every injection gets a new map holding a new delegate.
     */
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate() {
        Map<String,FragmentDelegate> map = new ArrayMap<>();
        // The map holds one entry under the key "BaseViewShowDelegate". Its delegate receives the
        // loading, empty and error layouts in that order.
        map.put("BaseViewShowDelegate",new BaseViewShowDelegate(R.layout.view_loading,R.layout.view_empty,R.layout.view_error));
        return map;

    }

}
