/*
 * Fills a BetfairTrendChartFragment's delegate map and presenter from two providers. create wraps
 * the providers in a new injector, and injectMembers takes a fresh value from each provider on
 * every call and hands it to the base classes' injectors, first the delegate map and then the
 * presenter.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BetfairTrendChartFragment_MembersInjector
    implements MembersInjector<BetfairTrendChartFragment> {
  /**
   * Supplies the map that BaseViewShowDelegate is later looked up in by name.
   */
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<BetfairTrendChartContract.Presenter> mPresenterProvider;

  public BetfairTrendChartFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairTrendChartContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BetfairTrendChartFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairTrendChartContract.Presenter> mPresenterProvider) {
    return new BetfairTrendChartFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BetfairTrendChartFragment instance) {
    // The delegate map goes through BaseFragment's injector and the presenter through
    // BaseMvpFragment's, each of which sets its own field on the instance.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
