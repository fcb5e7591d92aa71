/*
 * Dagger MembersInjector for BaseMvpFragment that sets two fields from providers. injectMembers
 * first fills the delegate map through BaseFragment's static helper, then sets the presenter. The
 * static injectMPresenter assigns the presenter alone, without touching the delegate map.
 */
package com.telvavex.telvavex_android_framework.view;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<T> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider, Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // The delegate map is set through BaseFragment_MembersInjector, so the rule for that field
    // lives in one place.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    // The presenter is set after the delegate map, with a fresh provider call for each fragment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragment<T> instance, T mPresenter) {
    instance.presenter = mPresenter;
  }
}
