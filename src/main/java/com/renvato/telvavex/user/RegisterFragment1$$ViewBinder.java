/*
 * Binds the first registration step's phone and code inputs and its two buttons into
 * RegisterFragment1, wiring btnNext to click() and btnGetVerifyCode to getVerifyCode(). It extends
 * the base fragment binder and calls super first in both bind and unbind, so inherited fields are
 * handled along with these four.
 */
package com.renvato.telvavex.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class RegisterFragment1$$ViewBinder<T extends RegisterFragment1> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent binder first sets up BaseFragment's own bindings before this subclass's
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // The view is bound to a field and also gets a click listener, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
    target.btnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the four fields bound above are cleared here; super.unbind clears the inherited ones.
    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.btnGetVerifyCode = null;
  }
}
