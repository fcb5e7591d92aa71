/*
 * Supplies the framework's global setup. applyOptions gives the builder the base URL from
 * URL.V_URL, the storage key token, the RxJava2 call adapter, the shared Gson and two callbacks
 * that pass requests and responses through. The three inject methods only log and add no callbacks
 * to the lists they receive.
 */
package com.renvato.telvavex;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.ConfigModule;
import com.telvavex.telvavex_android_framework.network.TelvaVexGson;
import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.network.URL;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GlobalConfiguration extends BaseConfigModule implements ConfigModule {
    @Override
    public void applyOptions(App app, GlobalConfigModule.Builder builder) {

         // Handed to the builder empty, so no network interceptors are set up here; entries would
         // have to be added to this list.
         ArrayList<Interceptor> netWorkInterceptors = new ArrayList<>();

        // HttpUrl.parse returns null for a string it cannot parse, so URL.V_URL must be a
        // well-formed http or https URL.
        builder.apiUrl(HttpUrl.parse(URL.V_URL))                //基础url
                .putSPKey("token")//默认框架本地化存储
                .netWorkInterceptors(netWorkInterceptors)//设置公共的拦截器参数,还有请求到后台的网络拦截器
                .callAdapterFactory(RxJava2CallAdapterFactory.create())      // 设置公共的CallAdapterFactory
                .gson(TelvaVexGson.getTelvaVexGson())// 全局的Gson
                .requestCallback((chain, request) -> {  //请求响应前的公共回调
                    // Logs, then hands the request on unchanged, so this callback adds no header
                    // or parameter.
                    LogUtil.error("GlobalHttpRequestCallback", "onHttpRequestBefore");
                    return request;
                })
                .responseCallback((chain, response) -> { //请求响应后的公共回调
                    // Likewise hands the response back untouched after logging.
                    LogUtil.error("GlobalHttpResponseCallback", "onHttpResultResponse");
                    return response;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifeCycles> lifeCycles) {
        // Leaves lifeCycles empty and only writes a log line; the two methods below do the same
        // for activity and fragment callbacks.
        LogUtil.error("injectAppLifecycle");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        LogUtil.error("injectActivityLifecycle");
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        LogUtil.error("injectFragmentLifecycle");

    }
}
