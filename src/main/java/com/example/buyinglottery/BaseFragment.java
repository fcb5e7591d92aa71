/*
 * Base for the app's MVP fragments that returns the inherited presenter field from getPresenter.
 * className holds the runtime subclass's simple name, not BaseFragment's.
 */
package com.example.buyinglottery;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation;

public abstract class BaseFragment<T extends BasePresenter>
        extends BaseMvpFragmentation<T> {
    protected final String className = getClass().getSimpleName();

    @Override
    protected T getPresenter() {
        return presenter;
    }

}
