/*
 * Builds a BetfairTrendChartModelImpl in two steps: constructor injection, then field injection
 * through BetfairTrendChartModelImpl_MembersInjector. Both steps draw from the one provider, so
 * get() asks it twice per model. With the component's provider, that means two calls to the
 * AppComponent's netResRepositoryManager().
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairTrendChartModelImpl_Factory
    implements Factory<BetfairTrendChartModelImpl> {
  private final Provider<INetResRepositoryManager>
      mNetResRepositoryManagerAndNetResRepositoryManagerProvider;

  public BetfairTrendChartModelImpl_Factory(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerAndNetResRepositoryManagerProvider =
        mNetResRepositoryManagerAndNetResRepositoryManagerProvider;
  }

  @Override
  public BetfairTrendChartModelImpl get() {
    BetfairTrendChartModelImpl instance =
        newBetfairTrendChartModelImpl(
            mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
    // This field write replaces the constructor's value with the provider's second result.
    BetfairTrendChartModelImpl_MembersInjector.injectMNetResRepositoryManager(
        instance, mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * The component calls this once during setup and keeps the factory as an unscoped provider.
   */
  public static BetfairTrendChartModelImpl_Factory create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
    return new BetfairTrendChartModelImpl_Factory(
        mNetResRepositoryManagerAndNetResRepositoryManagerProvider);
  }

  /**
   * Plain constructor call with no field injection.
   */
  public static BetfairTrendChartModelImpl newBetfairTrendChartModelImpl(
      INetResRepositoryManager netResRepositoryManager) {
    return new BetfairTrendChartModelImpl(netResRepositoryManager);
  }
}
