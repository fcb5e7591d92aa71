/*
 * Starts the framework from the Application. The constructor finds ConfigModule classes in the
 * manifest meta-data, creates each by reflection and lets it fill the three lifecycle lists. The
 * Application then calls attachBaseContext and onCreate. onCreate gathers every module's options
 * into one builder, builds the AppComponent, hands it back to the modules, registers the activity
 * and fragment callbacks, and only then notifies the app lifecycles. getAppComponent returns null
 * until onCreate has run.
 */
package com.telvavex.telvavex_android_framework.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.component.DaggerAppComponent;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the framework inside the Application: reads the ConfigModules named in the manifest,
 * builds the AppComponent from the options they apply and hands the lifecycles on to what they
 * register.
 */
public class AppDelegate implements AppLifeCycles {
    /**
     * Meta-data value that marks an entry's key as a ConfigModule class name; entries with any
     * other value are skipped.
     */
    private static final String MODULE_VALUE = "ConfigModule";

    /**
     * Modules are visited in the order keySet returns their keys; since the builder's setters
     * overwrite, a later module's applyOptions wins over an earlier one for the same option.
     */
    private final List<ConfigModule> mModules = new ArrayList<>();
    /**
     * The three lists are handed to the modules, which add to them, and are read again in
     * attachBaseContext, onCreate and onTerminate.
     */
    private final List<AppLifeCycles> mAppLifeCycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    public AppDelegate(Context context) {
        try {
            // Without GET_META_DATA the returned metaData stays null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (MODULE_VALUE.equals(info.metaData.get(key))) {
                        // newInstance needs a public no-argument constructor; a key naming a class
                        // that is not a ConfigModule fails with ClassCastException, which this
                        // catch does not cover.
                        mModules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // A missing class or a failing constructor stops startup instead of running without
            // that module.
            throw new IllegalStateException("Cannot read the ConfigModules", e);
        }
        // Modules register now, in the constructor, so attachBaseContext, which runs before
        // onCreate, already finds the app lifecycles.
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifeCycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifeCycles lifeCycles : mAppLifeCycles) {
            lifeCycles.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull App application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        // Both builder arguments are required. builder.build() has already thrown if no module set
        // an apiUrl.
        mAppComponent = DaggerAppComponent.builder()
                .application(application.getApplication())
                .globalConfigModule(builder.build())
                .build();
        // Modules get the component only after it is fully built, so they can call its accessors
        // at once.
        for (ConfigModule module : mModules) {
            module.setupAppComponent(mAppComponent);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.getApplication().registerActivityLifecycleCallbacks(callbacks);
        }
        // One installer covers every module's fragment callbacks; when no module registered any,
        // nothing is installed.
        if (!mFragmentLifecycles.isEmpty()) {
            application.getApplication().registerActivityLifecycleCallbacks(new FragmentLifecycleInstaller());
        }
        // App lifecycles run last, so they can rely on the component and on the callbacks being
        // registered.
        for (AppLifeCycles lifeCycles : mAppLifeCycles) {
            lifeCycles.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull App application) {
        // Only the modules' activity callbacks are unregistered here.
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifeCycles lifeCycles : mAppLifeCycles) {
            lifeCycles.onTerminate(application);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Registers the modules' fragment lifecycles on every FragmentActivity as it is created.
     */
    private class FragmentLifecycleInstaller implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Other activities have no support FragmentManager and get no fragment callbacks. The
            // true flag also sends the fragments' child fragments through the callbacks.
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    manager.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
