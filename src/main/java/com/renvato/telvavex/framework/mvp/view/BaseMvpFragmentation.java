/*
 * Base for MVP fragments built on BaseFragmentation, with a presenter field filled by Dagger
 * member injection. onViewCreated runs initView, createPresenter and initData in that order after
 * the superclass. onSupportInvisible forwards to onInvisible so subclasses can react to being
 * hidden. onDestroyView calls destroy on whatever createPresenter returns when it is non-null. The
 * loading and message callbacks from BaseView do nothing here.
 */
package com.renvato.telvavex.framework.mvp.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvato.telvavex.framework.mvp.BaseFragmentation;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class BaseMvpFragmentation<T extends BasePresenter> extends BaseFragmentation implements
        BaseView {

    @Inject
    @Nullable
    protected T presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        createPresenter();
        initData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (createPresenter() != null) createPresenter().destroy();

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
        return getActivity().getApplication();
    }

    protected abstract void initView();

    protected abstract T createPresenter();

    protected abstract void initData();


}
