/*
 * Fills the repository-manager field of an existing BetfairTrendChartModelImpl. injectMembers()
 * pulls a new value from the provider each time, while the static injectMNetResRepositoryManager
 * lets callers that already hold a manager skip the provider.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetfairTrendChartModelImpl_MembersInjector
    implements MembersInjector<BetfairTrendChartModelImpl> {
  private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

  public BetfairTrendChartModelImpl_MembersInjector(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
  }

  public static MembersInjector<BetfairTrendChartModelImpl> create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    return new BetfairTrendChartModelImpl_MembersInjector(mNetResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(BetfairTrendChartModelImpl instance) {
    injectMNetResRepositoryManager(instance, mNetResRepositoryManagerProvider.get());
  }

  public static void injectMNetResRepositoryManager(
      BetfairTrendChartModelImpl instance,
      INetResRepositoryManager mNetResRepositoryManager) {
    // A direct field write, which works only from the same package because the field has package
    // access.
    instance.netResRepositoryManager = mNetResRepositoryManager;
  }
}
