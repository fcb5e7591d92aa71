/*
 * MVP base on top of BaseFragmentation, holding an injected presenter of type T. getPresenter is
 * called once the view exists, becoming invisible is passed on to onInvisible, and the presenter
 * is destroyed when the view is torn down.
 */
package com.telvavex.telvavex_android_framework.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavex.telvavex_android_framework.BaseFragmentation;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import javax.inject.Inject;

/*
 * 提供MVP模式的基类
 */
public abstract class BaseMvpFragmentation<T extends BasePresenter> extends BaseFragmentation {


    @Inject
    @Nullable
    protected T presenter;

    protected abstract T getPresenter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned presenter is not stored here; the call only comes after the base class has
        // finished onViewCreated.
        getPresenter();
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Runs after the base class has handled becoming invisible.
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed after super.onDestroyView, and only if getPresenter returns a
        // non-null value.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }


}
