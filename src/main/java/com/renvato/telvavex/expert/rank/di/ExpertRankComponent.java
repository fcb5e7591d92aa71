/*
 * Declares the component that injects ExpertRankFragment. Its bindings come from ExpertRankModule,
 * and its other dependencies come from the methods AppComponent exposes.
 */
package com.renvato.telvavex.expert.rank.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExpertRankModule.class, dependencies = AppComponent.class)
public interface ExpertRankComponent {

  void inject(ExpertRankFragment expertRankFragment);

  @Component.Builder
  interface Builder {

    /**
     * The view passed here becomes the ExpertRankContract.View binding, which is the first
     * argument the presenter is built with.
     */
    @BindsInstance Builder view(ExpertRankContract.View view);

    Builder appComponent(AppComponent appComponent);

    ExpertRankComponent build();
  }
}
