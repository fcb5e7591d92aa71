/*
 * Dagger module for the data screen: it binds the presenter and model interfaces to their concrete
 * classes and supplies a map of fragment delegates built from a loading, an empty and an error
 * layout.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.di;

import android.support.v4.util.ArrayMap;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataModel;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataModelImpl;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataPresenter;

import dagger.Binds;
import dagger.Provides;

import java.util.Map;

@dagger.Module
public abstract class BetfairDataModule {

    /**
     * The fragment's presenter field is a BasePresenter and the presenter asks for the model
     * interface; BetfairDataPresenter and BetfairDataModelImpl supply them.
     */
    @Binds
    abstract BasePresenter bindBetfairDataPresenter(BetfairDataPresenter presenter);

    @Binds
    abstract BetfairDataModel bindBetfairDataModel(BetfairDataModelImpl model);

    /**
     * The method is static and unscoped, and it builds a new map on every call, so each injection
     * gets a fresh map and a fresh delegate instance.
     */
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate(){
        Map<String, FragmentDelegate> fragmentDelegateMap = new ArrayMap<>();
        // Passes the loading, empty and error layouts, in that order, and stores the delegate
        // under the key "BaseViewShowDelegate".
        fragmentDelegateMap.put("BaseViewShowDelegate",
                new BaseViewShowDelegate(R.layout.view_loading,R.layout.view_empty,R.layout.view_error));
        return fragmentDelegateMap;
    }

}
