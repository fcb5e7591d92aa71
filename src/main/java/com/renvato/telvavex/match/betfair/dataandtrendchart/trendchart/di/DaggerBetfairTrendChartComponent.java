/*
 * Implements BetfairTrendChartComponent: the builder collects the view and the AppComponent, the
 * constructor wires the providers once, and inject() hands a fragment its delegate map and
 * presenter. The chain runs from the view and AppComponent to a repository-manager provider, then
 * the model factory, then the presenter factory wrapped in DoubleCheck. As a result, every
 * inject() call on the same component shares one presenter, and a model is built only when that
 * presenter is first created.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartModelImpl_Factory;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartPresenter;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBetfairTrendChartComponent implements BetfairTrendChartComponent {
  /**
   * Returns the builder's view object on every get().
   */
  private Provider<BetfairTrendChartContract.View> viewProvider;

  private com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager
      netResRepositoryManagerProvider;

  private BetfairTrendChartModelImpl_Factory betfairTrendChartModelImplProvider;

  private Provider<BetfairTrendChartPresenter> betfairTrendChartPresenterProvider;

  private DaggerBetfairTrendChartComponent(Builder builder) {
    initialize(builder);
  }

  public static BetfairTrendChartComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = InstanceFactory.create(builder.view);

    // Adapts the AppComponent method into a Provider, so the model factory asks for the manager
    // only when it builds a model.
    this.netResRepositoryManagerProvider =
        new com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(
            builder.appComponent);

    this.betfairTrendChartModelImplProvider =
        BetfairTrendChartModelImpl_Factory.create(netResRepositoryManagerProvider);

    // DoubleCheck caches the first presenter, which matches its @ActivityScope; without it, each
    // inject() would build a new presenter and a new model. The raw Provider cast lets the
    // model-impl factory stand in for a Provider of the model interface.
    this.betfairTrendChartPresenterProvider =
        DoubleCheck.provider(
            BetfairTrendChartPresenter_Factory.create(
                viewProvider, (Provider) betfairTrendChartModelImplProvider));
  }

  @Override
  public void inject(BetfairTrendChartFragment fragment) {
    injectBetfairTrendChartFragment(fragment);
  }

  private BetfairTrendChartFragment injectBetfairTrendChartFragment(
      BetfairTrendChartFragment instance) {
    // Each call builds a new delegate map, whereas the presenter comes from the cache. Two
    // fragments injected by one component therefore get separate maps but the same presenter.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance, BetfairTrendChartModule_ProvideFragmentDelegateFactory.proxyProvideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, betfairTrendChartPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BetfairTrendChartComponent.Builder {
    private BetfairTrendChartContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public BetfairTrendChartComponent build() {
      // Both inputs are required. AppComponent is checked first, so when both are missing the
      // message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            BetfairTrendChartContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBetfairTrendChartComponent(this);
    }

    @Override
    public Builder view(BetfairTrendChartContract.View view) {
      // A null argument is rejected here at the setter, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.netResRepositoryManager() again, so whether the same object
   * comes back is up to the AppComponent. A null result throws.
   */
  private static class com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager
      implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetResRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.netResRepositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
