/*
 * Builds NetResRepositoryManager instances for dependency injection. get calls the no-argument
 * constructor, then sets the Retrofit and RxCache fields through the members injector, each as a
 * Lazy wrapped around its Provider.
 */
package com.telvavex.telvavex_android_framework.repository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetResRepositoryManager_Factory implements Factory<NetResRepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<RxCache> mRxCacheProvider;

  public NetResRepositoryManager_Factory(Provider<Retrofit> mRetrofitProvider, Provider<RxCache> mRxCacheProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mRxCacheProvider = mRxCacheProvider;
  }

  @Override
  public NetResRepositoryManager get() {
    // Each get call makes a fresh instance; the singleton scope must be kept by whatever holds
    // this factory.
    NetResRepositoryManager instance = newNetResRepositoryManager();
    // DoubleCheck.lazy memoises the provider, so Retrofit is fetched on the first get of the Lazy
    // and reused after that.
    NetResRepositoryManager_MembersInjector.injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    NetResRepositoryManager_MembersInjector.injectMRxCache(instance, DoubleCheck.lazy(mRxCacheProvider));
    return instance;
  }

  /**
   * Only stores both providers; nothing is resolved until get runs.
   */
  public static NetResRepositoryManager_Factory create(Provider<Retrofit> mRetrofitProvider, Provider<RxCache> mRxCacheProvider) {
    return new NetResRepositoryManager_Factory(mRetrofitProvider, mRxCacheProvider);
  }

  public static NetResRepositoryManager newNetResRepositoryManager() {
    return new NetResRepositoryManager();
  }
}
