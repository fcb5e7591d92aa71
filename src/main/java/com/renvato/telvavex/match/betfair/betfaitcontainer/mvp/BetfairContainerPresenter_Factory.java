/*
 * Dagger factory for the container presenter: each get call pulls a view and a model from their
 * providers and constructs a new presenter. The factory itself caches nothing, so any single
 * instance per activity scope must come from how it is wrapped. The static create method takes the
 * same two providers in the same order as the constructor.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairContainerPresenter_Factory implements Factory<BetfairContainerPresenter> {
  private final Provider<BetfairContainerContract.View> viewProvider;

  private final Provider<BetfairContainerModelImpl> betfairContainerModelProvider;

  public BetfairContainerPresenter_Factory(
      Provider<BetfairContainerContract.View> viewProvider,
      Provider<BetfairContainerModelImpl> betfairContainerModelProvider) {
    this.viewProvider = viewProvider;
    this.betfairContainerModelProvider = betfairContainerModelProvider;
  }

  @Override
  public BetfairContainerPresenter get() {
    // Providers are read in constructor order, view first, then model.
    return new BetfairContainerPresenter(viewProvider.get(), betfairContainerModelProvider.get());
  }

  public static BetfairContainerPresenter_Factory create(
      Provider<BetfairContainerContract.View> viewProvider,
      Provider<BetfairContainerModelImpl> betfairContainerModelProvider) {
    return new BetfairContainerPresenter_Factory(viewProvider, betfairContainerModelProvider);
  }
}
