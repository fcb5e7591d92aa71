/*
 * Wraps QuickOrderListModule.provideFragmentDelegates as a provider. Both get and
 * proxyProvideFragmentDelegate call it and throw NullPointerException with a message if it returns
 * null. create hands back one shared instance.
 */
package com.example.buyinglottery.QuickOrder.list.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class QuickOrderListModule_ProvideFragmentDelegateFactory
    implements Factory<Map<String, FragmentDelegate>> {
  /**
   * Holds no state, so a single eagerly created instance serves every caller.
   */
  private static final QuickOrderListModule_ProvideFragmentDelegateFactory INSTANCE =
      new QuickOrderListModule_ProvideFragmentDelegateFactory();

  @Override
  public Map<String, FragmentDelegate> get() {
    return Preconditions.checkNotNull(
        QuickOrderListModule.provideFragmentDelegates(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuickOrderListModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  /**
   * Static path the component's injector uses, which needs no factory object. Each call yields a
   * fresh map.
   */
  public static Map<String, FragmentDelegate> proxyProvideFragmentDelegate() {
    return Preconditions.checkNotNull(
        QuickOrderListModule.provideFragmentDelegates(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
