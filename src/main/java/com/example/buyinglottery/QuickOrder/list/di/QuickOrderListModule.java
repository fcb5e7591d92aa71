/*
 * Tells the injection graph which classes back the presenter and model interfaces, and supplies
 * the fragment's map of view delegates.
 */
package com.example.buyinglottery.QuickOrder.list.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.example.buyinglottery.R;
import com.example.buyinglottery.QuickOrder.list.QuickOrderListContract;
import com.example.buyinglottery.QuickOrder.list.QuickOrderPresenter;
import com.example.buyinglottery.QuickOrder.repository.QuickOrderModel;
import com.example.buyinglottery.QuickOrder.repository.QuickOrderModelImpl;

import dagger.Binds;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@dagger.Module
public abstract class QuickOrderListModule {

  /**
   * The fragment asks for the presenter interface and the presenter for the model interface;
   * QuickOrderPresenter and QuickOrderModelImpl supply them.
   */
  @Binds
  abstract QuickOrderListContract.Presenter bindQuickOrderPresenter(QuickOrderPresenter presenter);

  @Binds
  abstract QuickOrderModel bindQuickOrderModel(QuickOrderModelImpl model);

  /**
   * Returns a new map on each call. It holds a single BaseViewShowDelegate under the key
   * "BaseViewShowDelegate", and the same lottery_view_empty layout is passed for all three of that
   * delegate's layout arguments. Callers may change their map without affecting other fragments.
   */
  @Provides
  static Map<String, FragmentDelegate> provideFragmentDelegates() {
    Map<String, FragmentDelegate> fragmentDelegateMap = new HashMap<>();
    fragmentDelegateMap.put("BaseViewShowDelegate", new BaseViewShowDelegate(R.layout.lottery_view_empty,R.layout.lottery_view_empty,R.layout.lottery_view_empty));
    return fragmentDelegateMap;
  }

}
