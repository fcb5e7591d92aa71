/*
 * Sets QuickOrderModelImpl's package-visible manager field in one of two ways: from a stored
 * provider through injectMembers, or directly through the static injectMNetResRepositoryManager.
 * The model factory calls the static method after construction.
 */
package com.example.buyinglottery.QuickOrder.repository;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickOrderModelImpl_MembersInjector
    implements MembersInjector<QuickOrderModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public QuickOrderModelImpl_MembersInjector(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  public static MembersInjector<QuickOrderModelImpl> create(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new QuickOrderModelImpl_MembersInjector(netResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(QuickOrderModelImpl instance) {
    // Pulls a fresh value from the provider on each call, so injecting twice may assign different
    // managers.
    injectMNetResRepositoryManager(instance, netResRepositoryManagerProvider.get());
  }

  public static void injectMNetResRepositoryManager(
      QuickOrderModelImpl instance, INetResRepositoryManager mNetResRepositoryManager) {
    // Writes straight to the field with no null check, which only works because this class is in
    // the same package as the model.
    instance.netResRepositoryManager = mNetResRepositoryManager;
  }
}
