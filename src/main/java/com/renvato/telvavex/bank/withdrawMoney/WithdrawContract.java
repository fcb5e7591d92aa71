/*
 * Pairs the withdrawal screen's view and presenter types, and neither adds methods to its base.
 */
package com.renvato.telvavex.bank.withdrawMoney;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

public interface WithdrawContract {
  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter {
  }
}
