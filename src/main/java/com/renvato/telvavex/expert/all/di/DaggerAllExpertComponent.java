/*
 * Implements AllExpertComponent. The Builder collects the view and the AppComponent, and the
 * constructor copies them into fields. On inject, an ExpertRankModelImpl is built from the
 * AppComponent's netResRepositoryManager, paired with the view in an ExpertRankPresenter, and
 * stored in the fragment through BaseMvpFragmentation_MembersInjector. Nothing is cached, so each
 * inject call creates a fresh model and presenter.
 */
package com.renvato.telvavex.expert.all.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.renvato.telvavex.expert.all.mvp.AllExpertFragment;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankModelImpl;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankPresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAllExpertComponent implements AllExpertComponent {
  private AppComponent appComponent;

  private ExpertRankContract.View view;

  private DaggerAllExpertComponent(Builder builder) {

    initialize(builder);

  }

  public static AllExpertComponent.Builder builder() {
    return new Builder();
  }

  private ExpertRankModelImpl getExpertRankModelImpl() {
    // A null repository manager from AppComponent fails here with the given message instead of
    // reaching the model.
    return new ExpertRankModelImpl(Preconditions.checkNotNull(appComponent.netResRepositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExpertRankPresenter getExpertRankPresenter() {
    // Runs once per injection, and every presenter this component makes shares the same view.
    return new ExpertRankPresenter(view, getExpertRankModelImpl());
  }

  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AllExpertFragment allExpertFragment) {
    injectAllExpertFragment(allExpertFragment);
  }

  private AllExpertFragment injectAllExpertFragment(AllExpertFragment instance) {
    BaseMvpFragmentation_MembersInjector.injectMPresenter(instance, getExpertRankPresenter());
    return instance;
  }

  private static final class Builder implements AllExpertComponent.Builder {
    private ExpertRankContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public AllExpertComponent build() {
      // appComponent is checked first, so when both values are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ExpertRankContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllExpertComponent(this);
    }

    @Override
    public Builder view(ExpertRankContract.View view) {
      // Null is rejected here in the setter, so the checks in build only catch a setter that was
      // never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the view setter: a null AppComponent fails here rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
