package com.example.buyinglottery.QuickOrder.list;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;

public interface QuickOrderListContract {

  /**
   * The fragment implements View and QuickOrderPresenter implements Presenter.
   */
  interface Presenter extends BasePresenter {
    void getExpertGame();
  }

  interface View extends BaseView {
    void showExpertGame();
  }
}
