/*
 * Base presenter holding a view and a protected list of HttpLinker handles. start runs once from
 * the constructor, and destroy releases every collected linker and then clears the view reference.
 */
package com.telvavex.telvavex_android_framework.presenter;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;

import com.renvato.telvavex.framework.mvp.HttpLinker;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Presenter基类
 *
 * @param <V> 对应的View
 */
public class BasePresenterImpl<V> implements BasePresenter {

    protected List<HttpLinker> linkers=new ArrayList<>();
    protected V            view;


    public BasePresenterImpl(V view) {
        this.view = view;
        // start runs before any subclass fields are initialised, so an override can rely only on
        // view and linkers.
        start();
    }

    @Override
    public void start() {

    }

    /**
     * Releases all held requests and drops the view.
     */
    @Override
    public void destroy() {
        // Linkers are released in list order; an exception from one stops the loop and leaves view
        // set.
        for (HttpLinker linker:linkers){
            linker.release();
        }
        view = null;
    }
}
