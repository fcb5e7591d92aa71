/*
 * MVP base activity with no presenter field of its own, so getPresenter is the only source of the
 * presenter. It is requested before the base onCreate and destroyed, if non-null, after the base
 * onDestroy.
 */
package com.telvavex.telvavex_android_framework.view;

import com.renvato.telvavex.framework.mvp.view.BaseView;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

/*
 * 提供MVP模式的基类
 */
public abstract class FrameworkMvpFragmentActivity<T extends BasePresenter> extends BaseFrameworkActivity implements BaseView {

    protected abstract T getPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getPresenter is called twice here, once for the null check and once to destroy.
        if(getPresenter() != null){
            getPresenter().destroy();
        }
    }

    @Override
    public Application application() {
        // The activity's own application is returned, so no host lookup is needed.
        return getApplication();
    }
}
