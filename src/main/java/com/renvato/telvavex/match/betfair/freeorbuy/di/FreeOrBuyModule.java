/*
 * Defines the fragment graph's bindings. The presenter and model interfaces map to their
 * implementations, and a provider method builds the delegate map that initView2 reads.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.di;

import android.support.v4.util.ArrayMap;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.match.betfair.freeorbuy.mvp.FreeOrBuyModel;
import com.renvato.telvavex.match.betfair.freeorbuy.mvp.FreeOrBuyModelImpl;
import com.renvato.telvavex.match.betfair.freeorbuy.mvp.FreeOrBuyPresenter;

import dagger.Binds;
import dagger.Provides;

import java.util.Map;

@dagger.Module
public abstract class FreeOrBuyModule {

    /**
     * The fragment's presenter field is a BasePresenter and the presenter asks for the model
     * interface; FreeOrBuyPresenter and FreeOrBuyModelImpl supply them.
     */
    @Binds
    abstract BasePresenter bindFreeOrBuyPresenter(FreeOrBuyPresenter presenter);

    /**
     * Lets the presenter ask for the FreeOrBuyModel interface while FreeOrBuyModelImpl is
     * constructed.
     */
    @Binds
    abstract FreeOrBuyModel bindFreeOrBuyModel(FreeOrBuyModelImpl model);

    /**
     * Static and unscoped, so each request builds a new map with a new delegate.
     */
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate(){
        Map<String , FragmentDelegate> delegatesMap = new ArrayMap<>();
        // The string key must equal the one initView2 looks up, or the fragment gets a null
        // delegate.
        delegatesMap.put("BaseViewShowDelegate", new BaseViewShowDelegate(
                R.layout.view_loading,
                R.layout.view_empty,
                R.layout.view_error));
        return delegatesMap;
    }

}
