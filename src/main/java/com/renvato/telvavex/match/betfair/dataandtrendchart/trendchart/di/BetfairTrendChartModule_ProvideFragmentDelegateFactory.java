/*
 * Supplies the delegate map from BetfairTrendChartModule.provideFragmentDelegate(). Because that
 * method is static, one shared factory instance serves every caller, while each call still builds
 * a new map.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BetfairTrendChartModule_ProvideFragmentDelegateFactory implements Factory<Map<String, FragmentDelegate>> {
  private static final BetfairTrendChartModule_ProvideFragmentDelegateFactory INSTANCE = new BetfairTrendChartModule_ProvideFragmentDelegateFactory();

  @Override
  public Map<String, FragmentDelegate> get() {
    // A null from the module method throws here instead of reaching the fragment's delegate field.
    return Preconditions.checkNotNull(
        BetfairTrendChartModule.provideFragmentDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetfairTrendChartModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  /**
   * Static shortcut that the component's injection path calls; it skips the provider object but
   * keeps the same null check.
   */
  public static Map<String, FragmentDelegate> proxyProvideFragmentDelegate() {
    return Preconditions.checkNotNull(
        BetfairTrendChartModule.provideFragmentDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
