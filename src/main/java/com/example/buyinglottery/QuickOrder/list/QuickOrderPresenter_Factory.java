/*
 * Builds QuickOrderPresenter objects for the injection graph by asking two providers for a view
 * and a quick-order model on every get call. The component wires the two providers in through
 * create.
 */
package com.example.buyinglottery.QuickOrder.list;

import com.example.buyinglottery.QuickOrder.repository.QuickOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickOrderPresenter_Factory
    implements Factory<QuickOrderPresenter> {
  private final Provider<QuickOrderListContract.View> viewProvider;

  private final Provider<QuickOrderModel> quickOrderModelProvider;

  public QuickOrderPresenter_Factory(
      Provider<QuickOrderListContract.View> viewProvider,
      Provider<QuickOrderModel> quickOrderModelProvider) {
    this.viewProvider = viewProvider;
    this.quickOrderModelProvider = quickOrderModelProvider;
  }

  @Override
  public QuickOrderPresenter get() {
    // Each call asks both providers again and always constructs a new presenter. Reuse only
    // happens if the caller wraps this factory in a caching provider.
    return new QuickOrderPresenter(viewProvider.get(), quickOrderModelProvider.get());
  }

  public static QuickOrderPresenter_Factory create(
      Provider<QuickOrderListContract.View> viewProvider,
      Provider<QuickOrderModel> quickOrderModelProvider) {
    return new QuickOrderPresenter_Factory(viewProvider, quickOrderModelProvider);
  }
}
