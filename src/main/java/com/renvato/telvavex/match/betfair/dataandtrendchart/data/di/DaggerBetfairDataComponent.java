/*
 * Dagger component implementation for the data screen. The builder collects the view and the app
 * component, and initialize chains providers from them. The app component feeds the repository
 * manager, the manager feeds the model factory, and the view and model together feed the
 * presenter. The presenter provider is wrapped in DoubleCheck, so every injection through one
 * component shares one presenter, and the model is built only when that presenter is first
 * created. inject writes the delegate map and then the presenter into the fragment's inherited
 * fields.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataModelImpl_Factory;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataPresenter;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBetfairDataComponent implements BetfairDataComponent {
  /**
   * Adapts the app component's repository-manager accessor into a Provider, so the model factory
   * can consume it.
   */
  private NetResRepositoryManagerProvider netResRepositoryManagerProvider;

  private BetfairDataModelImpl_Factory betfairDataModelImplProvider;

  private Provider<BetfairDataContract.View> viewProvider;

  private Provider<BetfairDataPresenter> betfairDataPresenterProvider;

  private DaggerBetfairDataComponent(Builder builder) {
    initialize(builder);
  }

  public static BetfairDataComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder has already null-checked the view, so this provider just returns that same view
    // object on every request.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.netResRepositoryManagerProvider = new NetResRepositoryManagerProvider(builder.appComponent);
    this.betfairDataModelImplProvider = BetfairDataModelImpl_Factory.create(netResRepositoryManagerProvider);
    // The raw Provider cast lets the model-impl factory serve as a Provider of the model
    // interface. DoubleCheck then caches the first presenter it builds.
    this.betfairDataPresenterProvider = DoubleCheck.provider(BetfairDataPresenter_Factory.create(viewProvider, (Provider) betfairDataModelImplProvider));
  }

  @Override
  public void inject(BetfairDataFragment fragment) {
    injectBetfairDataFragment(fragment);
  }

  private BetfairDataFragment injectBetfairDataFragment(BetfairDataFragment instance) {
    // The delegate map is written first, then the presenter. Each injection gets a new map but
    // reuses the cached presenter.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, BetfairDataModule_ProvideFragmentDelegateFactory.proxyProvideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, betfairDataPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BetfairDataComponent.Builder {
    private AppComponent appComponent;

    private BetfairDataContract.View view;

    private Builder() {
    }
    @Override
    public Builder view(BetfairDataContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BetfairDataComponent build() {
      // Both dependencies are required. A missing one fails here, naming its type, rather than
      // later during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BetfairDataContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBetfairDataComponent(this);
    }
  }

  private static class NetResRepositoryManagerProvider implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    NetResRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetResRepositoryManager get() {
      // Queries the app component on every get() and throws if it returns null.
      return Preconditions.checkNotNull(appComponent.netResRepositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
