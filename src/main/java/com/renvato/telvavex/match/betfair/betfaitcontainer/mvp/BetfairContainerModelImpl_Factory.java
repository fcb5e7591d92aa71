/*
 * Dagger factory for the container model. Each get call builds a new model by passing a manager
 * from the provider to the constructor. It then calls the provider a second time and assigns that
 * result to the field through the members injector. With two provider calls, the field ends up
 * holding whatever the second call returned. A static create method wraps a provider, and a static
 * helper builds a model directly from a manager.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairContainerModelImpl_Factory implements Factory<BetfairContainerModelImpl> {
    private final Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider;

    public BetfairContainerModelImpl_Factory(Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
        this.mNetResRepositoryManagerAndNetResRepositoryManagerProvider = mNetResRepositoryManagerAndNetResRepositoryManagerProvider;
    }

  @Override
    public BetfairContainerModelImpl get() {
        BetfairContainerModelImpl instance = new BetfairContainerModelImpl(mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
        // Runs after construction, so this assignment replaces the value the constructor stored.
        BetfairContainerModelImpl_MembersInjector.injectMNetResRepositoryManager(instance, mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
    return instance;
  }

  public static BetfairContainerModelImpl_Factory create(Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
    return new BetfairContainerModelImpl_Factory(mNetResRepositoryManagerAndNetResRepositoryManagerProvider);
  }

  /**
   * Builds the model from a ready manager without the extra field injection, so only the
   * constructor sets the field.
   */
  public static BetfairContainerModelImpl newBetfairContainerModelImpl(INetResRepositoryManager mNetResRepositoryManager) {
    return new BetfairContainerModelImpl(mNetResRepositoryManager);
  }
}
