/*
 * Dagger factory for FreeOrBuyPresenter that stores a view provider and a model provider, and on
 * each get pulls one value from each to call the presenter constructor.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.mvp;

import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeOrBuyPresenter_Factory implements Factory<FreeOrBuyPresenter> {
  private final Provider<FreeOrBuyContract.View> viewProvider;

  private final Provider<FreeOrBuyModel> freeOrBuyModelProvider;

  public FreeOrBuyPresenter_Factory(
      Provider<FreeOrBuyContract.View> viewProvider,
      Provider<FreeOrBuyModel> freeOrBuyModelProvider
  ) {
    this.viewProvider = viewProvider;
    this.freeOrBuyModelProvider = freeOrBuyModelProvider;
  }

  @Override
  public FreeOrBuyPresenter get() {
    // Nothing is cached here: every call creates a new presenter from new provider values.
    return new FreeOrBuyPresenter(viewProvider.get(), freeOrBuyModelProvider.get());
  }

  public static FreeOrBuyPresenter_Factory create(
      Provider<FreeOrBuyContract.View> viewProvider, Provider<FreeOrBuyModel> freeOrBuyModelProvider
  ) {
    return new FreeOrBuyPresenter_Factory(viewProvider, freeOrBuyModelProvider);
  }
}
