/*
 * Builds the expert-rank component. A Builder collects the fragment's view and the
 * application-wide AppComponent, build() checks that both are set, and inject() gives the fragment
 * a presenter. That presenter is made from the stored view plus a model, and the model is made
 * from the AppComponent's network repository manager. A new model and a new presenter are built on
 * every inject call, and this class caches neither.
 */
package com.renvato.telvavex.expert.rank.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankFragment;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankModelImpl;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankPresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerExpertRankComponent implements ExpertRankComponent {
  private AppComponent appComponent;

  private ExpertRankContract.View view;

  private DaggerExpertRankComponent(Builder builder) {
    initialize(builder);
  }

  public static ExpertRankComponent.Builder builder() {
    return new Builder();
  }

  /**
   * If the AppComponent returns a null repository manager, this fails here with a
   * NullPointerException carrying the given message, so no model is ever built around null.
   */
  private ExpertRankModelImpl getExpertRankModelImpl() {
    return new ExpertRankModelImpl(
        Preconditions.checkNotNull(
            appComponent.netResRepositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ExpertRankPresenter getExpertRankPresenter() {
    return new ExpertRankPresenter(view, getExpertRankModelImpl());
  }

  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ExpertRankFragment expertRankFragment) {
    injectExpertRankFragment(expertRankFragment);
  }

  /**
   * The presenter is stored through the base fragment's injector, which is how the fragment's
   * presenter field gets its value. This must happen before the fragment calls getPresenter().
   */
  private ExpertRankFragment injectExpertRankFragment(ExpertRankFragment instance) {
    BaseMvpFragmentation_MembersInjector.injectMPresenter(instance, getExpertRankPresenter());
    return instance;
  }

  private static final class Builder implements ExpertRankComponent.Builder {
    private ExpertRankContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ExpertRankContract.View view) {
      // A null view is rejected here with a NullPointerException, so a view can only be missing at
      // build() if this setter was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ExpertRankComponent build() {
      // appComponent is checked before view, so when both are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ExpertRankContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerExpertRankComponent(this);
    }
  }
}
