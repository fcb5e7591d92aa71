/*
 * Factory for the delegate-map binding: one shared instance serves every request, and both get()
 * and the static proxy call the module method directly and throw if it returns null.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BetfairDataModule_ProvideFragmentDelegateFactory implements Factory<Map<String, FragmentDelegate>> {
  /**
   * A single shared instance is enough because the factory keeps no state.
   */
  private static final BetfairDataModule_ProvideFragmentDelegateFactory INSTANCE = new BetfairDataModule_ProvideFragmentDelegateFactory();

  @Override
  public Map<String, FragmentDelegate> get() {
    return Preconditions.checkNotNull(
        BetfairDataModule.provideFragmentDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetfairDataModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  /**
   * The component's injection method calls this directly, bypassing get() and any Provider object.
   */
  public static Map<String, FragmentDelegate> proxyProvideFragmentDelegate() {
    return Preconditions.checkNotNull(
        BetfairDataModule.provideFragmentDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
