/*
 * Declares the activity-scoped injection graph for the quick-order list screen. Its builder needs
 * the view and the application component, and its inject method fills a QuickOrderListFragment.
 */
package com.example.buyinglottery.QuickOrder.list.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.example.buyinglottery.QuickOrder.list.QuickOrderListContract;
import com.example.buyinglottery.QuickOrder.list.QuickOrderListFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    modules = QuickOrderListModule.class,
    dependencies = AppComponent.class
)
public interface QuickOrderListComponent {

  @Component.Builder
  interface Builder {
    /**
     * BindsInstance makes the passed view the very object handed out wherever the view contract is
     * requested.
     */
    @BindsInstance Builder view(QuickOrderListContract.View view);
    Builder appComponent(AppComponent appComponent);
    QuickOrderListComponent build();
  }

  void inject(QuickOrderListFragment fragment);

}
