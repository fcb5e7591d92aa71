package com.example.buyinglottery;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation;

public abstract class BaseFragment<T extends BasePresenter>
        extends BaseMvpFragmentation<T> {
    protected final String className = getClass().getSimpleName();

    /**
     * Returns the presenter field as it stands and never creates one.
     */
    @Override
    protected T getPresenter() {
        return presenter;
    }

}
