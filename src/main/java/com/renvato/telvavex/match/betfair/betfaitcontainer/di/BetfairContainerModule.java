/*
 * Supplies the delegate map that the fragment reads in initView2.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.di;

import android.support.v4.util.ArrayMap;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.R;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

@Module
public abstract class BetfairContainerModule {

    //view 层 delegates
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate(){
        Map<String, FragmentDelegate> delegates = new ArrayMap<>();
        delegates.put(BaseViewShowDelegate.class.getSimpleName(),new BaseViewShowDelegate(R.layout.view_loading,
                R.layout.view_empty,R.layout.view_error));
        return delegates;
    }
}
