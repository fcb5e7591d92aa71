package com.renvato.telvavex.match.betfair.freeorbuy;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;

/**
 * Both contracts are empty. The fragment casts its injected presenter to Presenter.
 */
public interface FreeOrBuyContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter {

    }
}
