/*
 * Wires ChangePasswordActivity's three password fields and submit button to views looked up by
 * resource id, and sends debounced submit clicks to attemptSubmit. bind does the lookups in order,
 * and each findRequiredView throws with the quoted field description if the layout lacks that id.
 * unbind clears the same four fields, so the activity holds no views after teardown.
 */
package com.renvato.telvavex.user;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_password, "field 'mCurrentPassword'");
    target.mCurrentPassword = finder.castView(view, R.id.current_password, "field 'mCurrentPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.new_password, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'mConfirmPassword'");
    target.mConfirmPassword = finder.castView(view, R.id.confirm_password, "field 'mConfirmPassword'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'attemptSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
    // view still refers to btn_submit here, so this listener is attached to the same button stored
    // in mSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCurrentPassword = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mSubmit = null;
  }
}
