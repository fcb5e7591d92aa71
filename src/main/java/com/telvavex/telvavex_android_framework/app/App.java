package com.telvavex.telvavex_android_framework.app;

import android.app.Application;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;

/**
 * The Application of an app built on the framework: it hands out the framework's AppComponent.
 */
public interface App {
    AppComponent getAppComponent();

    Application getApplication();
}
