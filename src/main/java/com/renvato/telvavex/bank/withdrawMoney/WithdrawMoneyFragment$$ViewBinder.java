/*
 * Binds WithdrawMoneyFragment's six annotated fields to views in its layout by id, sends the
 * submit button's clicks to submit, and unbind sets all six to null. The two ViewStub fields hold
 * the stubs themselves, which the fragment inflates later on its own.
 */
package com.renvato.telvavex.bank.withdrawMoney;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawMoneyFragment$$ViewBinder<T extends com.renvato.telvavex.bank.withdrawMoney.WithdrawMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    target.mTvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_dollar_sign, "field 'mTvDollarSign'");
    target.mTvDollarSign = finder.castView(view, R.id.tv_dollar_sign, "field 'mTvDollarSign'");
    view = finder.findRequiredView(source, R.id.et_input_money, "field 'mEtInputMoney'");
    target.mEtInputMoney = finder.castView(view, R.id.et_input_money, "field 'mEtInputMoney'");
    // A single lookup fills the field and hooks up the click method, hence the combined
    // description in the missing-view error.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // The debounced listener keeps rapid taps from calling submit twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vs_add_bank, "field 'mVsAddBank'");
    target.mVsAddBank = finder.castView(view, R.id.vs_add_bank, "field 'mVsAddBank'");
    view = finder.findRequiredView(source, R.id.vs_bank, "field 'mVsBank'");
    target.mVsBank = finder.castView(view, R.id.vs_bank, "field 'mVsBank'");
  }

  /**
   * Setting these to null keeps the fragment from holding views after its layout is torn down.
   */
  @Override public void unbind(T target) {
    target.mTvWithdrawMoney = null;
    target.mTvDollarSign = null;
    target.mEtInputMoney = null;
    target.mBtnSubmit = null;
    target.mVsAddBank = null;
    target.mVsBank = null;
  }
}
