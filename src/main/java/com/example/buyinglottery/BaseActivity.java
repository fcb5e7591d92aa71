package com.example.buyinglottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter>
        extends FrameworkMvpActivity<T> {
    protected final String className = getClass().getSimpleName();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Home-as-up is enabled after super.onCreate runs, so the action bar is not built early;
        // the null check covers activities with no support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so an app open is reported each time
        // with the current intent.
        AVAnalytics.trackAppOpened(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the runtime subclass name, so each screen reports separately; onPageEnd
        // must pass the same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    public void showLoading(String message) {
        // 这里可自定义加载进度条样式或弹出对话框
    }

    @Override

    public void hideLoading() {

        // 这里可自定义加载进度条样式或关闭对话框
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * 用来清除Sticky粘性事件
     */
    protected <C> void clearStickyEvent(Class<C> eventType){
        // The hook runs first, even when no sticky event of this type exists.
        beforeClearStickyEvent();
        C stickyEvent = EventBus.getDefault().getStickyEvent(eventType);
        // Better check that an event was actually posted before
        if(stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }


    /**
     * 按 id 查找控件并转换为调用方需要的类型
     */
    public <V extends View> V getView(int id) {
        // The cast is unchecked, so a wrong V fails with ClassCastException at the caller's
        // assignment, not here.
        return (V) findViewById(id);
    }

}
