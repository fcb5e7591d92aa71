/*
 * Dagger members injector for BaseMvpFragmentation. Unlike the BaseMvpFragment injector, it
 * injects no superclass members and only sets the presenter field from its provider. create is the
 * static factory that wraps one provider. injectMPresenter is static, so it can set the field
 * without an injector instance.
 */
package com.renvato.telvavex.framework.mvp.view;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragmentation_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpFragmentation<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragmentation_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragmentation<T>> create(Provider<T> mPresenterProvider) {
    return new BaseMvpFragmentation_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragmentation<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragmentation<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
