/*
 * Dagger members injector for BaseFragment. It keeps two providers, and each injectMembers call
 * gets one value from each and writes it into the fragment through the framework's static helpers:
 * the delegate map first, then the presenter. create is a static factory that does the same as the
 * constructor.
 */
package com.example.buyinglottery;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  /**
   * T ties the presenter provider to the fragment's own presenter type, so a mismatched presenter
   * is a compile error.
   */
  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<T> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(
        mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // The framework's injector is named in full because it has the same simple name as this class.
    com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragmentation_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
