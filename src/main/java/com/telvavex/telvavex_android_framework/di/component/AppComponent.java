/*
 * Declares the Dagger root component. It exposes the repository manager and the shared domain map,
 * and its builder takes the Application plus a finished GlobalConfigModule.
 */
package com.telvavex.telvavex_android_framework.di.component;

import android.app.Application;

import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import java.util.Map;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import okhttp3.HttpUrl;

/**
 * The app-wide objects every screen component depends on.
 */
@Singleton
@Component(modules = GlobalConfigModule.class)
public interface AppComponent {
    INetResRepositoryManager netResRepositoryManager();

    Map<String, HttpUrl> domainMap();

    @Component.Builder
    interface Builder {
        /**
         * Makes the Application itself injectable; provideClient and provideRxCache receive it.
         */
        @BindsInstance
        Builder application(Application application);

        Builder globalConfigModule(GlobalConfigModule module);

        AppComponent build();
    }
}
