/*
 * Dagger members injector for FreeOrBuyModelImpl's repository field. injectMembers takes one value
 * from the stored provider and passes it to the static setter, and the model factory also calls
 * that setter directly.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeOrBuyModelImpl_MembersInjector
    implements MembersInjector<FreeOrBuyModelImpl> {
  private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

  public FreeOrBuyModelImpl_MembersInjector(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
  }

  public static MembersInjector<FreeOrBuyModelImpl> create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    return new FreeOrBuyModelImpl_MembersInjector(mNetResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(FreeOrBuyModelImpl instance) {
    injectMNetResRepositoryManager(instance, mNetResRepositoryManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package. Any value the constructor set is overwritten.
   */
  public static void injectMNetResRepositoryManager(
      FreeOrBuyModelImpl instance, INetResRepositoryManager mNetResRepositoryManager) {
    instance.mNetResRepositoryManager = mNetResRepositoryManager;
  }
}
