/*
 * Dagger members injector for the data fragment. injectMembers pulls the delegate map and the
 * presenter from their providers. It writes each one through the framework base classes' own
 * static injectors, the delegate map first and the presenter second. It has no setters of its own;
 * the fields it fills are declared in the base fragment classes.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BetfairDataFragment_MembersInjector implements MembersInjector<BetfairDataFragment> {
  /**
   * Supplies the delegate map keyed by name, from which the fragment looks up its view-show
   * delegate.
   */
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  /**
   * Provider typed to this screen's contract presenter rather than the base presenter type.
   */
  private final Provider<BetfairDataContract.Presenter> mPresenterProvider;

  public BetfairDataFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairDataContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BetfairDataFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairDataContract.Presenter> mPresenterProvider) {
    return new BetfairDataFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BetfairDataFragment instance) {
    // Each provider is called once per injection, so a second injectMembers call on the same
    // fragment may store new instances.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
