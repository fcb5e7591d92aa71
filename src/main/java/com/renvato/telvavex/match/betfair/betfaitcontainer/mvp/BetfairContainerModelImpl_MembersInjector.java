/*
 * Dagger members injector for the container model: it fills the repository manager field from a
 * provider. It can do this per instance through injectMembers, or through a static method that the
 * model factory also calls after construction.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetfairContainerModelImpl_MembersInjector implements MembersInjector<BetfairContainerModelImpl> {
  private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

  public BetfairContainerModelImpl_MembersInjector(Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
  }

  public static MembersInjector<BetfairContainerModelImpl> create(Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    return new BetfairContainerModelImpl_MembersInjector(mNetResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(BetfairContainerModelImpl instance) {
    // Pulls a fresh value from the provider on every call and hands it to the static setter below.
    injectMNetResRepositoryManager(instance, mNetResRepositoryManagerProvider.get());
  }

  /**
   * Writes the package-private field as is; a null manager is stored without any check.
   */
  public static void injectMNetResRepositoryManager(BetfairContainerModelImpl instance, INetResRepositoryManager mNetResRepositoryManager) {
    instance.mNetResRepositoryManager = mNetResRepositoryManager;
  }
}
