/*
 * Writes the two injected members of FreeOrBuyFragment through the base-class injectors. It takes
 * a provider for the delegate map and one for the presenter, and on each injectMembers call it
 * pulls a value from each and hands it to the matching base injector.
 */
package com.renvato.telvavex.match.betfair.freeorbuy;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FreeOrBuyFragment_MembersInjector
    implements MembersInjector<FreeOrBuyFragment> {
  /**
   * Supplies the map that initView2 reads its show delegate from.
   */
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<FreeOrBuyContract.Presenter> mPresenterProvider;

  public FreeOrBuyFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<FreeOrBuyContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; it exists so injectors can be created through a static
   * method.
   */
  public static MembersInjector<FreeOrBuyFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<FreeOrBuyContract.Presenter> mPresenterProvider) {
    return new FreeOrBuyFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FreeOrBuyFragment instance) {
    // Each call asks the providers again, so whether instances are shared depends entirely on the
    // providers passed in.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
