/*
 * Dagger factory for FreeOrBuyModelImpl. get builds the model with one value from the repository
 * provider, then asks the same provider again and writes that value into the field. The field
 * therefore ends up holding the second value the provider returned.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeOrBuyModelImpl_Factory implements Factory<FreeOrBuyModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public FreeOrBuyModelImpl_Factory(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  @Override
  public FreeOrBuyModelImpl get() {
    FreeOrBuyModelImpl freeOrBuyModelImpl =
        newFreeOrBuyModelImpl(netResRepositoryManagerProvider.get());
    // The provider is called a second time here; if it returns a new object each call, this
    // replaces the one passed to the constructor.
    FreeOrBuyModelImpl_MembersInjector.injectMNetResRepositoryManager(
        freeOrBuyModelImpl, netResRepositoryManagerProvider.get());
    return freeOrBuyModelImpl;
  }

  public static FreeOrBuyModelImpl_Factory create(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new FreeOrBuyModelImpl_Factory(netResRepositoryManagerProvider);
  }

  /**
   * Static helper that calls the constructor directly, without any provider.
   */
  public static FreeOrBuyModelImpl newFreeOrBuyModelImpl(
      INetResRepositoryManager netResRepositoryManager) {
    return new FreeOrBuyModelImpl(netResRepositoryManager);
  }
}
