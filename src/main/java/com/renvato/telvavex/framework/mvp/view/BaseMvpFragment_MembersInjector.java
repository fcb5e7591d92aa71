/*
 * Dagger members injector for BaseMvpFragment. It holds one provider per injected member.
 * injectMembers first fills the delegate map declared in BaseFragment through that class's own
 * injector, then assigns the presenter. Each injectMembers call asks both providers for a value,
 * so whether a fragment gets a shared or a fresh presenter depends on how the provider is bound.
 */
package com.renvato.telvavex.framework.mvp.view;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<T> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // Superclass members are injected before this class's own field, so both the delegate map and
    // the presenter are set once injectMembers returns.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
