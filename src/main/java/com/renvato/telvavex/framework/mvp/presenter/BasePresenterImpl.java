/*
 * Presenter base holding its view and a list of HttpLinker requests; the constructor stores the
 * view then calls start(), and destroy() releases each collected linker before nulling the view.
 */
package com.renvato.telvavex.framework.mvp.presenter;

import com.renvato.telvavex.framework.mvp.HttpLinker;

import java.util.ArrayList;
import java.util.List;

public class BasePresenterImpl<T> implements BasePresenter {

    protected T view;
    protected List<HttpLinker> linkers  = new ArrayList<>();

    public BasePresenterImpl(T view) {
        this.view = view;
        start();
    }

    @Override
    public void start() {

    }


    @Override
    public void destroy() {
        // 销毁网络请求
        for (HttpLinker linker : linkers){
            linker.release();
        }
        view = null;
    }
}
