/*
 * Assembles the objects FreeOrBuyFragment needs. The builder collects the view and the app
 * component, and build rejects a missing one. initialize then chains the providers: the view
 * instance, a repository manager pulled from the app component, a model factory that uses it, and
 * a presenter factory over the view and model. The presenter factory is wrapped in DoubleCheck, so
 * one presenter exists per component. inject writes a newly built delegate map and that presenter
 * into the fragment.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyContract;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyFragment;
import com.renvato.telvavex.match.betfair.freeorbuy.mvp.FreeOrBuyModelImpl_Factory;
import com.renvato.telvavex.match.betfair.freeorbuy.mvp.FreeOrBuyPresenter;
import com.renvato.telvavex.match.betfair.freeorbuy.mvp.FreeOrBuyPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFreeOrBuyComponent implements FreeOrBuyComponent {
  private FreeOrBuyModelImpl_Factory freeOrBuyModelImplProvider;

  private NetResRepositoryManagerProvider netResRepositoryManagerProvider;

  private Provider<FreeOrBuyContract.View> viewProvider;

  private Provider<FreeOrBuyPresenter> freeOrBuyPresenterProvider;

  private DaggerFreeOrBuyComponent(Builder builder) {
    initialize(builder);
  }

  public static FreeOrBuyComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory simply returns the view given to the builder each time.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.netResRepositoryManagerProvider =
        new NetResRepositoryManagerProvider(builder.appComponent);
    this.freeOrBuyModelImplProvider =
        FreeOrBuyModelImpl_Factory.create(netResRepositoryManagerProvider);
    // DoubleCheck caches the first presenter it creates, so repeated inject calls on this
    // component share one presenter; the raw Provider cast is what lets the model factory pass as
    // the presenter factory's model argument.
    this.freeOrBuyPresenterProvider =
        DoubleCheck.provider(
            FreeOrBuyPresenter_Factory.create(viewProvider, (Provider) freeOrBuyModelImplProvider));
  }

  @Override
  public void inject(FreeOrBuyFragment freeOrBuyFragment) {
    injectFreeOrBuyFragment(freeOrBuyFragment);
  }

  private FreeOrBuyFragment injectFreeOrBuyFragment(FreeOrBuyFragment instance) {
    // Calls the module method directly, so every inject call gets a new delegate map, unlike the
    // cached presenter.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance, FreeOrBuyModule_ProvideFragmentDelegateFactory.proxyProvideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, freeOrBuyPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FreeOrBuyComponent.Builder {
    private FreeOrBuyContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FreeOrBuyContract.View view) {
      // A null argument throws NullPointerException at once, so build's checks catch only a setter
      // that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FreeOrBuyComponent build() {
      // Both inputs are required because the presenter needs the view and the model needs the app
      // component's repository manager.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FreeOrBuyContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerFreeOrBuyComponent(this);
    }
  }

  /**
   * Asks the app component for the repository manager each time the model factory needs one,
   * without caching it.
   */
  private static class NetResRepositoryManagerProvider implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    NetResRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetResRepositoryManager get() {
      // A null from the app component throws NullPointerException with this message instead of
      // being passed on to the model.
      return Preconditions.checkNotNull(
          appComponent.netResRepositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
