/*
 * Declares the graph that injects the container fragment, taking the contract view as a bound
 * instance and the app-wide component as a dependency that supplies shared services such as the
 * repository manager.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {BetfairContainerModule.class}
)
public interface BetfairContainerComponent {

    void inject(BetfairContainerFragment betfairContainerFragment);

    @Component.Builder
    interface Builder{

        /**
         * The view is bound as an instance, so the presenter can receive this very fragment as its
         * view.
         */
        @BindsInstance
        Builder view(BetfairContainerContract.View view);

        Builder appComponent(AppComponent appComponent);

        BetfairContainerComponent build();
    }

}
