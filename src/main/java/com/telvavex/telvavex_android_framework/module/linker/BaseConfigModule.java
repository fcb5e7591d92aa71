/*
 * Keeps the AppComponent passed to setupAppComponent in one static field shared by every subclass
 * and instance, so getAppComponent returns the most recent one, or null before any setup call.
 */
package com.telvavex.telvavex_android_framework.module.linker;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;

/**
 * Default config module implementation.
 */
public abstract class BaseConfigModule implements ConfigModule {
    private static AppComponent sAppComponent;


    @Override
    public void setupAppComponent(AppComponent appComponent) {
        sAppComponent = appComponent;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }
}
