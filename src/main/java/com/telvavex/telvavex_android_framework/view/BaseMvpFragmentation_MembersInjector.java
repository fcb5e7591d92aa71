/*
 * Dagger MembersInjector for BaseMvpFragmentation that injects the delegate map and then the
 * presenter, both taken from providers on each call. The delegate map is set through
 * BaseFragment_MembersInjector's static helper. That call compiles only because
 * BaseMvpFragmentation is a BaseFragment subtype through BaseFragmentation. injectMPresenter
 * assigns the presenter alone.
 */
package com.telvavex.telvavex_android_framework.view;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseMvpFragmentation_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpFragmentation<T>> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<T> mPresenterProvider;

  public BaseMvpFragmentation_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<T> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragmentation<T>> create(Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider, Provider<T> mPresenterProvider) {
    return new BaseMvpFragmentation_MembersInjector<T>(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragmentation<T> instance) {
    // The delegate field comes from the BaseFragment level, so the shared helper sets it here too.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragmentation<T> instance, T mPresenter) {
    // Direct write to the protected presenter field, allowed because both classes are in the same
    // package.
    instance.presenter = mPresenter;
  }
}
