/*
 * Wraps the module's delegate-map method for Dagger as a stateless singleton. Both get and the
 * static proxy call the module directly and throw NullPointerException if it returns null.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FreeOrBuyModule_ProvideFragmentDelegateFactory
    implements Factory<Map<String, FragmentDelegate>> {
  /**
   * One shared instance is enough because the factory holds no state.
   */
  private static final FreeOrBuyModule_ProvideFragmentDelegateFactory INSTANCE =
      new FreeOrBuyModule_ProvideFragmentDelegateFactory();

  @Override
  public Map<String, FragmentDelegate> get() {
    return Preconditions.checkNotNull(
        FreeOrBuyModule.provideFragmentDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FreeOrBuyModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  /**
   * DaggerFreeOrBuyComponent calls this directly, skipping the factory instance; each call yields
   * a new map.
   */
  public static Map<String, FragmentDelegate> proxyProvideFragmentDelegate() {
    return Preconditions.checkNotNull(
        FreeOrBuyModule.provideFragmentDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
