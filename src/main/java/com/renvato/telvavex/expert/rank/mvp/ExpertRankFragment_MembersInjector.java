/*
 * Injects ExpertRankFragment's presenter from a provider of ExpertRankContract.Presenter. The
 * provider is stored at construction. Each injectMembers call asks it for a presenter and stores
 * that presenter through the base fragment's injector.
 */
package com.renvato.telvavex.expert.rank.mvp;

import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertRankFragment_MembersInjector
    implements MembersInjector<ExpertRankFragment> {
  private final Provider<ExpertRankContract.Presenter> mPresenterProvider;

  public ExpertRankFragment_MembersInjector(
      Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertRankFragment> create(
      Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    return new ExpertRankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertRankFragment instance) {
    BaseMvpFragmentation_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
