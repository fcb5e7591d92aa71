/*
 * Sets the two injected fields of an existing NetResRepositoryManager. injectMembers wraps each
 * Provider in a DoubleCheck lazy and passes it to the static setters. The factory also calls those
 * setters directly after construction.
 */
package com.telvavex.telvavex_android_framework.repository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetResRepositoryManager_MembersInjector implements MembersInjector<NetResRepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<RxCache> mRxCacheProvider;

  public NetResRepositoryManager_MembersInjector(Provider<Retrofit> mRetrofitProvider, Provider<RxCache> mRxCacheProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mRxCacheProvider = mRxCacheProvider;
  }

  public static MembersInjector<NetResRepositoryManager> create(Provider<Retrofit> mRetrofitProvider, Provider<RxCache> mRxCacheProvider) {
    return new NetResRepositoryManager_MembersInjector(mRetrofitProvider, mRxCacheProvider);
  }

  @Override
  public void injectMembers(NetResRepositoryManager instance) {
    // Each call makes a new Lazy, so two injections of one instance give it separately memoised
    // values.
    injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    injectMRxCache(instance, DoubleCheck.lazy(mRxCacheProvider));
  }

  public static void injectMRetrofit(NetResRepositoryManager instance, Lazy<Retrofit> mRetrofit) {
    // Writes the package-private field directly, which works only because this class shares the
    // manager's package.
    instance.retrofitLazy = mRetrofit;
  }

  public static void injectMRxCache(NetResRepositoryManager instance, Lazy<RxCache> mRxCache) {
    instance.rxCacheLazy = mRxCache;
  }
}
