/*
 * Configuration module whose hooks receive an options builder and lists of app, activity and
 * fragment lifecycle callbacks that the module can add to. QuickOrderListFragment reaches the
 * app-wide component through GlobalConfiguration.getAppComponent, which this class inherits rather
 * than declares.
 */
package com.example.buyinglottery;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.ConfigModule;
import com.telvavex.telvavex_android_framework.utils.LogUtil;

import java.util.List;

/**
 * Each hook logs at error level. The module's AppLifeCyclesImpl is its only lifecycle callback; no
 * options are applied.
 */
public class GlobalConfiguration extends BaseConfigModule implements ConfigModule {


  @Override
  public void applyOptions(App context, GlobalConfigModule.Builder builder) {

    LogUtil.error("applyOptions");


  }


  @Override
  public void injectAppLifecycle(Context context, List<AppLifeCycles> lifecycles) {
    LogUtil.error("injectAppLifecycle");
    // The callback is appended, so entries already in the list stay; each call adds a new
    // AppLifeCyclesImpl instance.
    lifecycles.add(new AppLifeCyclesImpl());
  }

  @Override
  public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    // The activity callback list is returned as it was passed in.
    LogUtil.error("injectActivityLifecycle");
  }

  @Override
  public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    // The fragment callback list is likewise left unchanged.
    LogUtil.error("injectFragmentLifecycle");
  }
}
