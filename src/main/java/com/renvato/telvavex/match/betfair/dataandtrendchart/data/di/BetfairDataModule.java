package com.renvato.telvavex.match.betfair.dataandtrendchart.data.di;

import android.support.v4.util.ArrayMap;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.R;

import dagger.Provides;

import java.util.Map;

@dagger.Module
public abstract class BetfairDataModule {

    /**
     * Unscoped, so every call builds a new map and delegate, and each injected fragment gets its
     * own. The layouts are for loading, empty and error states.
     */
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate(){
        Map<String, FragmentDelegate> fragmentDelegateMap = new ArrayMap<>();
        fragmentDelegateMap.put("BaseViewShowDelegate",
                new BaseViewShowDelegate(R.layout.view_loading,R.layout.view_empty,R.layout.view_error));
        return fragmentDelegateMap;
    }

}
