package com.telvavex.basketballmodule;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity;

/**
 * 基类Activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends FrameworkMvpActivity<T> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so the action bar is not built early. When there is no action bar,
        // the up arrow is simply not enabled.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showMessage(String message) {

    }
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

}
