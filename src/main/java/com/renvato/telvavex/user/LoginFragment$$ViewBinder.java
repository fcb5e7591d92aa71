/*
 * Binds LoginFragment's fields and click handlers to views in the layout it is given. bind first
 * lets the parent binder run, then looks up each view by id and casts it into the matching field.
 * Five of the buttons also get a debouncing listener that forwards to click or thirdLoginClick.
 * unbind clears the five fields after the parent's unbind runs. The qq, weibo and wechat views get
 * listeners but no field.
 */
package com.renvato.telvavex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class LoginFragment$$ViewBinder<T extends LoginFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base fragment's bindings are in place before this class
    // adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is not under source, and the
    // quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.loginPhone, "field 'mPhoneEdt'");
    target.mPhoneEdt = finder.castView(view, R.id.loginPhone, "field 'mPhoneEdt'");
    view = finder.findRequiredView(source, R.id.loginPassword, "field 'mPasswordEdt'");
    target.mPasswordEdt = finder.castView(view, R.id.loginPassword, "field 'mPasswordEdt'");
    view = finder.findRequiredView(source, R.id.loginBtnSubmit, "field 'loginBtnSubmit' and method 'click'");
    target.loginBtnSubmit = finder.castView(view, R.id.loginBtnSubmit, "field 'loginBtnSubmit'");
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap on submit does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loginBtnForgotPassword, "field 'loginBtnForgotPassword' and method 'click'");
    target.loginBtnForgotPassword = finder.castView(view, R.id.loginBtnForgotPassword, "field 'loginBtnForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loginBtnRegister, "field 'loginBtnRegister' and method 'click'");
    target.loginBtnRegister = finder.castView(view, R.id.loginBtnRegister, "field 'loginBtnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    // These three views have no field, only a listener; thirdLoginClick tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.qq, "method 'thirdLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.thirdLoginClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.weibo, "method 'thirdLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.thirdLoginClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "method 'thirdLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.thirdLoginClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // setViewsEnabled in LoginFragment checks mPhoneEdt for null so that it does nothing once
    // these fields have been cleared here.
    target.mPhoneEdt = null;
    target.mPasswordEdt = null;
    target.loginBtnSubmit = null;
    target.loginBtnForgotPassword = null;
    target.loginBtnRegister = null;
  }
}
