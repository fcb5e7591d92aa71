package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.di;

import android.support.v4.util.ArrayMap;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.R;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

@Module
public abstract class BetfairTrendChartModule {


    /**
     * Unscoped, so every injection gets its own new map. The "BaseViewShowDelegate" key pairs the
     * loading, empty and error layouts.
     */
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate() {
        Map<String,FragmentDelegate> map = new ArrayMap<>();
        map.put("BaseViewShowDelegate",new BaseViewShowDelegate(R.layout.view_loading,R.layout.view_empty,R.layout.view_error));
        return map;

    }

}
