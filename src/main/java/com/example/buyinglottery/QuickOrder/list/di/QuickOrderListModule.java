package com.example.buyinglottery.QuickOrder.list.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.example.buyinglottery.R;

import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@dagger.Module
public abstract class QuickOrderListModule {

  @Provides
  static Map<String, FragmentDelegate> provideFragmentDelegates() {
    Map<String, FragmentDelegate> fragmentDelegateMap = new HashMap<>();
    fragmentDelegateMap.put("BaseViewShowDelegate", new BaseViewShowDelegate(R.layout.lottery_view_empty,R.layout.lottery_view_empty,R.layout.lottery_view_empty));
    return fragmentDelegateMap;
  }

}
