/*
 * Provides ExpertRankModelImpl instances. Each get() asks the stored provider for a repository
 * manager and builds a new model from it, so repeated calls never share a model. create is a
 * static shorthand for the constructor.
 */
package com.renvato.telvavex.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertRankModelImpl_Factory implements Factory<ExpertRankModelImpl> {
  private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

  public ExpertRankModelImpl_Factory(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
  }

  @Override
  public ExpertRankModelImpl get() {
    return new ExpertRankModelImpl(mNetResRepositoryManagerProvider.get());
  }

  public static ExpertRankModelImpl_Factory create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    return new ExpertRankModelImpl_Factory(mNetResRepositoryManagerProvider);
  }

}
