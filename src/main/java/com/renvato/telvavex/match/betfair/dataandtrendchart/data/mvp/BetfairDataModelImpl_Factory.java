/*
 * Builds the model in two steps: it constructs the model with a manager from the provider, then
 * runs member injection, which writes a manager into the same field again.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairDataModelImpl_Factory implements Factory<BetfairDataModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public BetfairDataModelImpl_Factory(Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  @Override
  public BetfairDataModelImpl get() {
    // The provider is asked twice, once for the constructor and once for the field. The
    // component's manager provider queries the app component each time.
    BetfairDataModelImpl instance = new BetfairDataModelImpl(netResRepositoryManagerProvider.get());
    BetfairDataModelImpl_MembersInjector.injectMNetResRepositoryManager(instance, netResRepositoryManagerProvider.get());
    return instance;
  }

  public static BetfairDataModelImpl_Factory create(Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new BetfairDataModelImpl_Factory(netResRepositoryManagerProvider);
  }

  /**
   * Builds the model with the given manager and skips the member-injection step.
   */
  public static BetfairDataModelImpl newBetfairDataModelImpl(INetResRepositoryManager netResRepositoryManager) {
    return new BetfairDataModelImpl(netResRepositoryManager);
  }
}
