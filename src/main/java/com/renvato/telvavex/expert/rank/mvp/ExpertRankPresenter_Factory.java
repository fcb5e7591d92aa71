/*
 * Provides ExpertRankPresenter instances from a view provider and a model provider. Each get()
 * asks both providers again and builds a new presenter, so it uses whatever view and model the
 * providers return at that call. create is a static shorthand for the constructor.
 */
package com.renvato.telvavex.expert.rank.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertRankPresenter_Factory implements Factory<ExpertRankPresenter> {
  private final Provider<ExpertRankContract.View> viewProvider;

  private final Provider<ExpertRankModel> expertRankModelProvider;

  public ExpertRankPresenter_Factory(
      Provider<ExpertRankContract.View> viewProvider,
      Provider<ExpertRankModel> expertRankModelProvider) {
    this.viewProvider = viewProvider;
    this.expertRankModelProvider = expertRankModelProvider;
  }

  @Override
  public ExpertRankPresenter get() {
    return new ExpertRankPresenter(viewProvider.get(), expertRankModelProvider.get());
  }

  public static ExpertRankPresenter_Factory create(
      Provider<ExpertRankContract.View> viewProvider,
      Provider<ExpertRankModel> expertRankModelProvider) {
    return new ExpertRankPresenter_Factory(viewProvider, expertRankModelProvider);
  }

}
