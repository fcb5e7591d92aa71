/*
 * Builds and wires the container fragment's object graph. The builder requires both the view and
 * the app component, then initialize chains the providers: the view instance, a repository manager
 * taken from the app component, a model factory on top of it, and a presenter factory that takes
 * the view and the model. The presenter provider is wrapped in DoubleCheck, so one component gives
 * the same presenter on every injection, while the delegate map is built fresh each time. inject
 * sets the delegate map and then the presenter on the fragment.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerModelImpl_Factory;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerPresenter;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBetfairContainerComponent implements BetfairContainerComponent {
  private Provider<BetfairContainerContract.View> viewProvider;

  private com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager
      netResRepositoryManagerProvider;

  private BetfairContainerModelImpl_Factory betfairContainerModelImplProvider;

  private Provider<BetfairContainerPresenter> betfairContainerPresenterProvider;

  private DaggerBetfairContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static BetfairContainerComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wraps the bound fragment so it can feed the presenter factory as its view.
    this.viewProvider = InstanceFactory.create(builder.view);

    // Each get asks the app component again and rejects a null manager.
    this.netResRepositoryManagerProvider =
        new com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(
            builder.appComponent);

    this.betfairContainerModelImplProvider =
        BetfairContainerModelImpl_Factory.create(netResRepositoryManagerProvider);

    // DoubleCheck keeps the first presenter it creates, so repeated inject calls on this component
    // share it.
    this.betfairContainerPresenterProvider =
        DoubleCheck.provider(
            BetfairContainerPresenter_Factory.create(
                viewProvider, betfairContainerModelImplProvider));
  }

  @Override
  public void inject(BetfairContainerFragment betfairContainerFragment) {
    injectBetfairContainerFragment(betfairContainerFragment);
  }

  private BetfairContainerFragment injectBetfairContainerFragment(
      BetfairContainerFragment instance) {
    // The map comes from the static module call, so each injection gets a new map.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance, BetfairContainerModule_ProvideFragmentDelegateFactory.proxyProvideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, betfairContainerPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BetfairContainerComponent.Builder {
    private BetfairContainerContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BetfairContainerContract.View view) {
      // A null argument fails here at once, before build is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BetfairContainerComponent build() {
      // A missing part fails at build, with the app component checked first, so a builder with
      // neither part set reports the app component.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            BetfairContainerContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBetfairContainerComponent(this);
    }
  }

  /**
   * Adapts the app component's accessor method into a provider that the model factory can take.
   */
  private static class com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager
      implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetResRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.netResRepositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
