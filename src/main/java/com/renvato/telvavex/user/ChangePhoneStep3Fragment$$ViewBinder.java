/*
 * Binds the fragment's two input fields and two buttons from its inflated layout and routes each
 * button's clicks to a fragment method. It runs on top of the base binder, so the base class's
 * views are bound first and released first.
 */
package com.renvato.telvavex.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

@SuppressWarnings("unchecked")
public class ChangePhoneStep3Fragment$$ViewBinder<T extends ChangePhoneStep3Fragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id surfaces at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
    target.btnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
    // The debouncing listener drops rapid repeat taps, so one tap triggers at most one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // Clicks on the next button call next, which starts the verify-then-change network sequence.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the four fields after the base unbind stops the fragment from holding views after
    // its view is destroyed.
    target.etPhone = null;
    target.btnGetVerifyCode = null;
    target.etVerifyCode = null;
    target.btnNext = null;
  }
}
