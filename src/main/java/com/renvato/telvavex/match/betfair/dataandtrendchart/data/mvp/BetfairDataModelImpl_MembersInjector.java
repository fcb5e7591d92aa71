/*
 * Member injector for the model's @Inject field: it writes a repository manager into the
 * package-private field, either through a provider-backed instance or through the static helper
 * that the model factory calls.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BetfairDataModelImpl_MembersInjector implements MembersInjector<BetfairDataModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public BetfairDataModelImpl_MembersInjector(Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  public static MembersInjector<BetfairDataModelImpl> create(Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new BetfairDataModelImpl_MembersInjector(netResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(BetfairDataModelImpl instance) {
    // Takes a value from the provider on every call and hands it to the static helper.
    injectMNetResRepositoryManager(instance, netResRepositoryManagerProvider.get());
  }

  public static void injectMNetResRepositoryManager(BetfairDataModelImpl instance, INetResRepositoryManager netResRepositoryManager) {
    // Direct field write, which compiles because this class shares the model's package and the
    // field is not private.
    instance.netResRepositoryManager = netResRepositoryManager;
  }
}
