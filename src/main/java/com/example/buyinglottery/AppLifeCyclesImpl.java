/*
 * Lifecycle callback whose attach, create and terminate hooks are all empty; GlobalConfiguration
 * adds one instance to the app lifecycle list.
 */
package com.example.buyinglottery;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;

public class AppLifeCyclesImpl implements AppLifeCycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull App application) {

    }

    @Override
    public void onTerminate(@NonNull App application) {

    }
}
