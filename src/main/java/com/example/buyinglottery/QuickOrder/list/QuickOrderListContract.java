/*
 * Pairs the quick-order presenter with its view: the presenter requests expert games and the view
 * is told to show them.
 */
package com.example.buyinglottery.QuickOrder.list;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

public interface QuickOrderListContract {

  interface Presenter extends BasePresenter {
    void getExpertGame();
  }

  interface View extends BaseView {
    void showExpertGame();
  }
}
