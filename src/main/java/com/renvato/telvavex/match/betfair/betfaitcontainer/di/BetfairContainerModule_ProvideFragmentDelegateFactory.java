/*
 * Exposes the module's delegate map as a provider through one shared, stateless instance.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BetfairContainerModule_ProvideFragmentDelegateFactory
    implements Factory<Map<String, FragmentDelegate>> {
  @Override
  public Map<String, FragmentDelegate> get() {
    // Calls the module on every get, so each caller receives a new map; a null result fails with
    // the given message.
    return Preconditions.checkNotNull(
        BetfairContainerModule.provideFragmentDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetfairContainerModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  /**
   * Static route that lets the component skip the provider object while keeping the same null
   * check.
   */
  public static Map<String, FragmentDelegate> proxyProvideFragmentDelegate() {
    return Preconditions.checkNotNull(
        BetfairContainerModule.provideFragmentDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final BetfairContainerModule_ProvideFragmentDelegateFactory INSTANCE =
      new BetfairContainerModule_ProvideFragmentDelegateFactory();
}
