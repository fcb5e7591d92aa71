/*
 * Dagger component for the data screen: the builder takes the view and the app-level component,
 * and inject fills the fragment's delegate map and presenter from the module's bindings.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BetfairDataModule.class,dependencies = AppComponent.class)
public interface BetfairDataComponent {
    /**
     * Call this only on a built component; it writes both inherited fields of the fragment.
     */
    void inject(BetfairDataFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(BetfairDataContract.View view);
        Builder appComponent(AppComponent appComponent);
        BetfairDataComponent build();
    }
}
