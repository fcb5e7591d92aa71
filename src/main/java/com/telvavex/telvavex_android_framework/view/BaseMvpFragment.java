package com.telvavex.telvavex_android_framework.view;

import com.renvato.telvavex.framework.mvp.view.BaseView;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import javax.inject.Inject;

/*
 * 提供Mvp模式的基类
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    /**
     * Injected instance. Subclasses expose it through getPresenter.
     */
    @Inject
    @Nullable
    protected T presenter;

    protected abstract T getPresenter();

    @Override
    protected abstract void initView2();

    @Override
    protected abstract void initData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result is discarded. The base onViewCreated has already run initView2 and
        // initData, once each.
        getPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // As in the other MVP bases: the presenter releases its requests and its view.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Replaces BaseFragment's toast with a no-op.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public Application application() {
        return getActivity().getApplication();
    }
}
