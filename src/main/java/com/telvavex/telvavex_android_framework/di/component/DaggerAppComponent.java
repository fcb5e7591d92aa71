/*
 * Wires the AppComponent by hand. The builder checks that both the Application and the
 * GlobalConfigModule were given. initialize then turns them into a chain of lazy providers that
 * call the module's provide methods. Nothing is created until an accessor is called; each provider
 * then pulls what it needs from the providers it captured.
 */
package com.telvavex.telvavex_android_framework.di.component;

import android.app.Application;

import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.repository.NetResRepositoryManager;
import com.telvavex.telvavex_android_framework.repository.NetResRepositoryManager_Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Wires the AppComponent. Every binding is a singleton, created on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Map<String, HttpUrl>> provideDomainMapProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RxCache> provideRxCacheProvider;

  private Provider<NetResRepositoryManager> netResRepositoryManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Example: the first netResRepositoryManager() call builds the Retrofit, which builds the
   * OkHttpClient, which in turn builds the domain map. It then builds the RxCache. Later calls and
   * domainMap() get those same instances, because DoubleCheck keeps each first result.
   */
  private void initialize(final Builder builder) {
    final GlobalConfigModule module = builder.globalConfigModule;
    final Provider<Application> applicationProvider = InstanceFactory.create(builder.application);
    // domainMap() returns the same map object that provideClient passes to URLInterceptor.
    this.provideDomainMapProvider = DoubleCheck.provider(module::provideDomainMap);
    this.provideClientProvider =
        DoubleCheck.provider(
            () -> module.provideClient(applicationProvider.get(), provideDomainMapProvider.get()));
    this.provideRetrofitProvider =
        DoubleCheck.provider(() -> module.provideRetrofit(provideClientProvider.get()));
    this.provideRxCacheProvider =
        DoubleCheck.provider(() -> module.provideRxCache(applicationProvider.get()));
    // The generated factory receives the two providers, not their values, so Retrofit and RxCache
    // are created only when the manager is.
    this.netResRepositoryManagerProvider =
        DoubleCheck.provider(
            NetResRepositoryManager_Factory.create(provideRetrofitProvider, provideRxCacheProvider));
  }

  @Override
  public INetResRepositoryManager netResRepositoryManager() {
    return netResRepositoryManagerProvider.get();
  }

  @Override
  public Map<String, HttpUrl> domainMap() {
    return provideDomainMapProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private GlobalConfigModule globalConfigModule;

    @Override
    public AppComponent build() {
      // Checking here makes a missing argument fail at build time, not on first use; the setters
      // already reject null.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule module) {
      this.globalConfigModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
