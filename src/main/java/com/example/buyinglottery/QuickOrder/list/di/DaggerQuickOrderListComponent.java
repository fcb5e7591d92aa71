/*
 * Implements QuickOrderListComponent by wiring providers by hand. The builder collects the
 * fragment's view and the application component, initialize chains them into a model provider and
 * a presenter provider, and inject gives the fragment its delegate map and presenter. The model
 * and presenter are cached per component instance, so every fragment injected through one
 * component shares them. build throws unless both inputs were set.
 */
package com.example.buyinglottery.QuickOrder.list.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation_MembersInjector;
import com.example.buyinglottery.QuickOrder.list.QuickOrderListContract;
import com.example.buyinglottery.QuickOrder.list.QuickOrderListFragment;
import com.example.buyinglottery.QuickOrder.list.QuickOrderPresenter;
import com.example.buyinglottery.QuickOrder.list.QuickOrderPresenter_Factory;
import com.example.buyinglottery.QuickOrder.repository.QuickOrderModelImpl;
import com.example.buyinglottery.QuickOrder.repository.QuickOrderModelImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuickOrderListComponent implements QuickOrderListComponent {
  private Provider<QuickOrderListContract.View> viewProvider;

  /**
   * Reads the network repository manager from the application component on every get, without
   * caching it.
   */
  private NetResRepositoryManagerProvider netResRepositoryManagerProvider;

  private Provider<QuickOrderModelImpl> quickOrderModelImplProvider;

  private Provider<QuickOrderPresenter> quickOrderPresenterProvider;

  private DaggerQuickOrderListComponent(Builder builder) {

    initialize(builder);
  }

  public static QuickOrderListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned above it. The view and repository
   * providers must exist before the model provider, and the model provider before the presenter
   * provider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.view);
    this.netResRepositoryManagerProvider =
        new NetResRepositoryManagerProvider(builder.appComponent);
    this.quickOrderModelImplProvider =
        DoubleCheck.provider(
            QuickOrderModelImpl_Factory.create(netResRepositoryManagerProvider));
    this.quickOrderPresenterProvider =
        DoubleCheck.provider(
            QuickOrderPresenter_Factory.create(viewProvider, (Provider) quickOrderModelImplProvider));
  }

  @Override
  public void inject(QuickOrderListFragment fragment) {
    injectQuickOrderListFragment(fragment);
  }

  private QuickOrderListFragment injectQuickOrderListFragment(
      QuickOrderListFragment instance) {
    // A new delegate map is built for each injected fragment, while the presenter comes from the
    // cached provider. Two fragments injected here therefore get separate maps but the same
    // presenter.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance,
        QuickOrderListModule_ProvideFragmentDelegateFactory
            .proxyProvideFragmentDelegate());
    BaseMvpFragmentation_MembersInjector.injectMPresenter(
        instance, quickOrderPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements QuickOrderListComponent.Builder {
    private QuickOrderListContract.View view;

    private AppComponent appComponent;

    @Override
    public QuickOrderListComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called. The application component is checked first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            QuickOrderListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuickOrderListComponent(this);
    }

    @Override
    public Builder view(QuickOrderListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class NetResRepositoryManagerProvider
      implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    NetResRepositoryManagerProvider(AppComponent appComponent) {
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
