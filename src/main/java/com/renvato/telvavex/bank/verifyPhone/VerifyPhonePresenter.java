/*
 * Serves the phone-verification view: codeToBank ignores its code and hands one fixed bank name to
 * the view's transformBank.
 */
package com.renvato.telvavex.bank.verifyPhone;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;

public class VerifyPhonePresenter extends BasePresenterImpl<VerifyPhoneContract.View> implements VerifyPhoneContract.Presenter {

    public VerifyPhonePresenter(VerifyPhoneContract.View view) {
        super(view);
    }

    @Override
    public void codeToBank(String code) {
        view.transformBank("中国建设银行");
    }
}
