/*
 * Wires a test button to one network request. onCreate takes the repository manager and the domain
 * map from the application's AppComponent and adds a domain entry. Each click then builds the
 * TelvaVexApi service and calls getExpertList on an IO thread, then logs a fixed message or the
 * error's message on the main thread.
 */
package com.renvato.telvavex;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.framework.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.HttpUrl;

public class TestActivity extends BaseActivity {

    INetResRepositoryManager netResRepositoryManager;
    Map<String, HttpUrl> domainMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        AppComponent appComponent = TelvaVexApplication.getInstance().getAppComponent();
        netResRepositoryManager = appComponent.netResRepositoryManager();
        domainMap = appComponent.domainMap();
        // Registers a URL under a fixed key in the map the component returns; it is built from the
        // constant package's URL class, not the network one that GlobalConfiguration imports.
        domainMap.put("douban", HttpUrl.parse(URL.V_URL + "data/homePage/?format=json"));
        findViewById(R.id.btn_test).setOnClickListener(v -> {
            // Each click starts a new request, and success logs the same text whatever the
            // response holds.
            netResRepositoryManager.obtainRetrofitService(TelvaVexApi.class)
                    .getExpertList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> LogUtil.debug("哈哈哈"), throwable -> LogUtil.debug(throwable.getMessage()));
        });
    }

}
