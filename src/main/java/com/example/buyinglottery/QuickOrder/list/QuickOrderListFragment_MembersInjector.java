/*
 * Dagger members injector for QuickOrderListFragment. It holds a provider for the string-keyed
 * fragment delegate map and one for the quick-order presenter. injectMembers gets one value from
 * each and stores it through the framework's static helpers, writing the delegate map before the
 * presenter, in the same order as BaseFragment_MembersInjector.
 */
package com.example.buyinglottery.QuickOrder.list;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class QuickOrderListFragment_MembersInjector implements MembersInjector<QuickOrderListFragment> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  /**
   * Typed to the contract interface rather than a concrete presenter class, so the fragment sees
   * only the contract methods.
   */
  private final Provider<QuickOrderListContract.Presenter> mPresenterProvider;

  public QuickOrderListFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<QuickOrderListContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<QuickOrderListFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<QuickOrderListContract.Presenter> mPresenterProvider) {
    return new QuickOrderListFragment_MembersInjector(
        mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickOrderListFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a new or shared instance
    // depends on each binding's scope.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragmentation_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
