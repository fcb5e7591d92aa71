/*
 * Fragment base for MVP views whose presenter field is filled by Dagger member injection, as
 * BaseMvpFragment_MembersInjector shows. After the superclass onViewCreated it calls
 * createPresenter. Its loading and message callbacks from BaseView are empty, and onDestroyView
 * only defers to the superclass, so application() is the one BaseView method that does work here.
 */
package com.renvato.telvavex.framework.mvp.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavex.telvavex_android_framework.view.BaseFragment;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements
        BaseView {

    @Inject
    @Nullable
    protected T presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated has already run initView2 and initData, once each.
        createPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public Application application() {
        // getActivity() returns null once the fragment is detached, so this can only be called
        // while the fragment is attached.
        return getActivity().getApplication();
    }

    @Override
    protected abstract void initView2();

    protected abstract T createPresenter();

    @Override
    protected abstract void initData();


}
