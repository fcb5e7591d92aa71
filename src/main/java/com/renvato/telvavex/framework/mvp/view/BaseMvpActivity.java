/*
 * Base activity for MVP screens. onCreate runs a fixed template: it sets the layout from
 * getLayoutId, binds ButterKnife views, then calls initView, createPresenter and initData, so
 * subclasses can rely on bound views in initView. The BaseView methods route loading and messages
 * to the progress dialog and toast helpers of BaseActivity. onDestroy unbinds the views, calls
 * destroy on what createPresenter returns when that is non-null, and unregisters from the default
 * EventBus.
 */
package com.renvato.telvavex.framework.mvp.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the annotated views are looked
        // up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (createPresenter() != null) createPresenter().destroy();
        // The isRegistered check inside unregisterEventBus lets this run whether or not the
        // subclass ever called registerEventBus.
        unregisterEventBus();
    }


    @Override
    public void showLoading(String content) {
        // A null or empty content falls back to the dialog with no text, so showLoading("")
        // behaves like showLoading(null).
        if (content != null && !content.isEmpty()) {
            showProgressDialog(content);
        } else {
            showProgressDialog();
        }
    }

    /**
     * 隐藏圈圈
     */
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public Application application() {
        return getApplication();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract T createPresenter();

    protected abstract void initData();

    /**
     * 注册eventBus,避免重复注册
     */
    protected void registerEventBus() {
        // The check stops a second call from registering the same activity twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 解除eventBus
     */
    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
