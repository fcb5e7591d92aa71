package com.telvavex.telvavex_android_framework.module.linker;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;

import java.util.List;

/**
 * A module's configuration of the framework. AppDelegate finds the modules in the manifest: a
 * meta-data entry named after the class, with the value "ConfigModule".
 */
public interface ConfigModule {
    void setupAppComponent(AppComponent appComponent);

    void applyOptions(App app, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifeCycles> lifeCycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifeCycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifeCycles);
}
