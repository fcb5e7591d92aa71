/*
 * Presenter lifecycle contract: start() begins work and destroy() ends it.
 */
package com.renvato.telvavex.framework.mvp.presenter;

public interface BasePresenter {

    void start();

    void destroy();

}
