/*
 * Declares the injector that gives an AllExpertFragment its presenter, using app-wide objects from
 * AppComponent. The builder must receive both the view and the AppComponent before build is
 * called.
 */
package com.renvato.telvavex.expert.all.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.expert.all.mvp.AllExpertFragment;
import com.renvato.telvavex.expert.rank.di.ExpertRankModule;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertRankModule.class)
public interface AllExpertComponent {

    void inject(AllExpertFragment allExpertFragment);

    @Component.Builder
    interface Builder {

        /**
         * The given view becomes an instance in the graph, so the presenter can receive it in its
         * constructor.
         */
        @BindsInstance
        Builder view(ExpertRankContract.View view);

        /**
         * Supplies the app-wide dependencies, such as the repository manager the model is built
         * from.
         */
        Builder appComponent(AppComponent appComponent);

        AllExpertComponent build();

    }
}
