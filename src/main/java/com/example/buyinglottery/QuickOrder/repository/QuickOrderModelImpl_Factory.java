/*
 * Creates QuickOrderModelImpl instances from a provider of the network repository manager. get
 * constructs the model with one manager, then sets its field through the members injector with a
 * second value from the same provider. The field therefore ends up holding the second value.
 * newQuickOrderModelImpl only runs the constructor.
 */
package com.example.buyinglottery.QuickOrder.repository;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickOrderModelImpl_Factory
    implements Factory<QuickOrderModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public QuickOrderModelImpl_Factory(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  @Override
  public QuickOrderModelImpl get() {
    // The provider is asked twice per get. With the component's provider, that means two calls to
    // the application component.
    QuickOrderModelImpl instance =
        new QuickOrderModelImpl(netResRepositoryManagerProvider.get());
    QuickOrderModelImpl_MembersInjector.injectMNetResRepositoryManager(
        instance, netResRepositoryManagerProvider.get());
    return instance;
  }

  public static QuickOrderModelImpl_Factory create(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new QuickOrderModelImpl_Factory(netResRepositoryManagerProvider);
  }

  public static QuickOrderModelImpl newQuickOrderModelImpl(
      INetResRepositoryManager netResRepositoryManager) {
    return new QuickOrderModelImpl(netResRepositoryManager);
  }
}
