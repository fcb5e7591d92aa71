/*
 * Injects a fragment by taking a presenter from the supplied Provider and storing it through
 * BaseMvpFragmentation_MembersInjector. create is a static shortcut for the constructor.
 */
package com.renvato.telvavex.expert.all.mvp;

import com.renvato.telvavex.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllExpertFragment_MembersInjector implements MembersInjector<AllExpertFragment> {
  private final Provider<ExpertRankContract.Presenter> mPresenterProvider;

  public AllExpertFragment_MembersInjector(Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllExpertFragment> create(Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    return new AllExpertFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(AllExpertFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on what the
    // Provider returns.
    BaseMvpFragmentation_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
