/*
 * Presenter for the withdrawal screen: it only passes the view to BasePresenterImpl and adds no
 * behavior of its own.
 */
package com.renvato.telvavex.bank.withdrawMoney;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;

public class WithdrawMoneyPresenter extends BasePresenterImpl<WithdrawContract.View> implements WithdrawContract.Presenter {

  public WithdrawMoneyPresenter(  WithdrawContract.View view) {
    super(view);
  }

}
