/*
 * Dagger MembersInjector that fills BaseFragment.delegates with the map from its Provider. The
 * static injectMDelegatesMap is also used by the MVP fragment injectors to set the same field.
 */
package com.telvavex.telvavex_android_framework.view;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  public BaseFragment_MembersInjector(Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider) {
    return new BaseFragment_MembersInjector(mDelegatesMapProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is queried on every injection, so each fragment receives whatever map the
    // provider returns at that moment.
    injectMDelegatesMap(instance, mDelegatesMapProvider.get());
  }

  public static void injectMDelegatesMap(BaseFragment instance, Map<String, FragmentDelegate> mDelegatesMap) {
    // Writes the protected field directly, which works because this class is in the same package.
    instance.delegates = mDelegatesMap;
  }
}
