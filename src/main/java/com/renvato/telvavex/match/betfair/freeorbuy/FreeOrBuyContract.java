/*
 * Declares View and Presenter roles that add nothing to the base MVP interfaces; the fragment and
 * component use them as types.
 */
package com.renvato.telvavex.match.betfair.freeorbuy;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

public interface FreeOrBuyContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter {

    }
}
