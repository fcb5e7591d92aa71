/*
 * Pairs the phone-verification view with its presenter: codeToBank takes a code, and the answer
 * comes back through the view's transformBank as a bank name.
 */
package com.renvato.telvavex.bank.verifyPhone;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

public interface VerifyPhoneContract {
    interface View extends BaseView {
        void transformBank(String bank);
    }

    interface Presenter extends BasePresenter{
        void codeToBank(String code);
    }
}
