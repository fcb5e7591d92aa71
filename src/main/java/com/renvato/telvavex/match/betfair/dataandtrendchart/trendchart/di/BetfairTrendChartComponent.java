/*
 * Declares the injector for the trend-chart fragment. A caller must give the builder both the view
 * and the AppComponent before build(). After that, inject() fills the fragment from
 * BetfairTrendChartModule and from what the AppComponent exposes.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BetfairTrendChartModule.class, dependencies = AppComponent.class)
public interface BetfairTrendChartComponent {
    void inject(BetfairTrendChartFragment fragment);
    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so the presenter receives exactly this object.
         */
        @BindsInstance
        Builder view(BetfairTrendChartContract.View view);

        Builder appComponent(AppComponent appComponent);

        BetfairTrendChartComponent build();
    }
}
