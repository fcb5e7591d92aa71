/*
 * Fills the container fragment's injected fields from two providers, the delegate map and the
 * container presenter. Each injectMembers call asks both providers again, so whether an instance
 * shares a map or presenter with others depends on whether those providers cache.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BetfairContainerFragment_MembersInjector
    implements MembersInjector<BetfairContainerFragment> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<BetfairContainerContract.Presenter> mPresenterProvider;

  public BetfairContainerFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairContainerContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BetfairContainerFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairContainerContract.Presenter> mPresenterProvider) {
    return new BetfairContainerFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BetfairContainerFragment instance) {
    // The map and the presenter are set through the helpers of the base fragment and the MVP base
    // respectively, the classes that declare those fields.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
