/*
 * Creates a presenter from a view provider and a model provider, calling each one once per get().
 * Any caching comes from wrapping this factory in DoubleCheck, as the component does.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairTrendChartPresenter_Factory
    implements Factory<BetfairTrendChartPresenter> {
  private final Provider<BetfairTrendChartContract.View> viewProvider;

  private final Provider<BetfairTrendChartModel> betfairTrendChartModelProvider;

  public BetfairTrendChartPresenter_Factory(
      Provider<BetfairTrendChartContract.View> viewProvider,
      Provider<BetfairTrendChartModel> betfairTrendChartModelProvider) {
    this.viewProvider = viewProvider;
    this.betfairTrendChartModelProvider = betfairTrendChartModelProvider;
  }

  @Override
  public BetfairTrendChartPresenter get() {
    // The model is pulled from its provider here, so with an unscoped model provider each
    // presenter built gets its own newly made model.
    return new BetfairTrendChartPresenter(viewProvider.get(), betfairTrendChartModelProvider.get());
  }

  public static BetfairTrendChartPresenter_Factory create(
      Provider<BetfairTrendChartContract.View> viewProvider,
      Provider<BetfairTrendChartModel> betfairTrendChartModelProvider) {
    return new BetfairTrendChartPresenter_Factory(viewProvider, betfairTrendChartModelProvider);
  }
}
