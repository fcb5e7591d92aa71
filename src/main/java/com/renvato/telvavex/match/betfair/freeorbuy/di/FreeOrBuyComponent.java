/*
 * Declares the Dagger component for FreeOrBuyFragment: the builder binds the view instance, takes
 * AppComponent as a dependency, and inject fills the fragment.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyContract;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {FreeOrBuyModule.class}, dependencies = {AppComponent.class})
public interface FreeOrBuyComponent {

    void inject(FreeOrBuyFragment freeOrBuyFragment);

    @Component.Builder
    interface Builder {

        /**
         * Makes the given view available to the graph wherever FreeOrBuyContract.View is
         * requested.
         */
        @BindsInstance
        Builder view(FreeOrBuyContract.View view);

        Builder appComponent(AppComponent appComponent);

        FreeOrBuyComponent build();
    }
}
