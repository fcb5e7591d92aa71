/*
 * Creates a new presenter from the current view and model on every get(). The single shared
 * presenter comes from the DoubleCheck wrapper in the component, not from this factory.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairDataPresenter_Factory implements Factory<BetfairDataPresenter> {
  private final Provider<BetfairDataContract.View> viewProvider;

  private final Provider<BetfairDataModel> modelProvider;

  public BetfairDataPresenter_Factory(Provider<BetfairDataContract.View> viewProvider, Provider<BetfairDataModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BetfairDataPresenter get() {
    // The model provider is asked on each get(), so each new presenter receives whatever model
    // that provider returns.
    return new BetfairDataPresenter(viewProvider.get(), modelProvider.get());
  }

  public static BetfairDataPresenter_Factory create(Provider<BetfairDataContract.View> viewProvider, Provider<BetfairDataModel> modelProvider) {
    return new BetfairDataPresenter_Factory(viewProvider, modelProvider);
  }
}
