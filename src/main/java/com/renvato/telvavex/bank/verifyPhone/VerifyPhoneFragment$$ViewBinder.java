/*
 * Connects VerifyPhoneFragment's bank label, phone and code fields, and its two buttons to views
 * in the inflated layout by id. bind finds and casts each view into the target's field, and routes
 * debounced clicks on the get-code button to getVerifyCode and on Next to next; unbind nulls all
 * six fields.
 */
package com.renvato.telvavex.bank.verifyPhone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class VerifyPhoneFragment$$ViewBinder<T extends VerifyPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'mTvBank'");
    target.mTvBank = finder.castView(view, R.id.tv_bank, "field 'mTvBank'");
    view = finder.findRequiredView(source, R.id.et_phone_input, "field 'mEtPhoneInput'");
    target.mEtPhoneInput = finder.castView(view, R.id.et_phone_input, "field 'mEtPhoneInput'");
    view = finder.findRequiredView(source, R.id.tv_verify_code_input, "field 'mTvVerifyCodeInput'");
    target.mTvVerifyCodeInput = finder.castView(view, R.id.tv_verify_code_input, "field 'mTvVerifyCodeInput'");
    view = finder.findRequiredView(source, R.id.et_verify_code_input, "field 'mEtVerifyCodeInput'");
    target.mEtVerifyCodeInput = finder.castView(view, R.id.et_verify_code_input, "field 'mEtVerifyCodeInput'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode' and method 'getVerifyCode'");
    target.mBtnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.getVerifyCode(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // view was reassigned to the Next button just above, so this listener attaches there, not to
    // the get-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.next(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.mTvBank = null;
    target.mEtPhoneInput = null;
    target.mTvVerifyCodeInput = null;
    target.mEtVerifyCodeInput = null;
    target.mBtnGetVerifyCode = null;
    target.mBtnNext = null;
  }
}
