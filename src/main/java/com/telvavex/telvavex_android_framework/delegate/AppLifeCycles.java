package com.telvavex.telvavex_android_framework.delegate;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telvavex.telvavex_android_framework.app.App;

/**
 * The Application's lifecycle, as the framework hands it to the modules that registered for it.
 */
public interface AppLifeCycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull App application);

    void onTerminate(@NonNull App application);
}
