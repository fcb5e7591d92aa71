/*
 * Contract the MVP base views implement: show or hide a loading indicator, show a message, and
 * reach the Application.
 */
package com.renvato.telvavex.framework.mvp.view;

import android.app.Application;

public interface BaseView {
    /**
     * 显示loading
     */
    void showLoading(String content);


    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 显示提示信息
     */
    void showMessage(String message);

    /**
     * 获取Application
     */
    Application application();
}
