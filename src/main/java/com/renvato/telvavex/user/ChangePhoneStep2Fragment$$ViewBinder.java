/*
 * Binds the second phone-change step's phone label, code input and two buttons, and sends
 * debounced clicks on the buttons to next and getVerifyCode. The base binder runs first, and each
 * required lookup throws with its quoted description if the layout lacks the id.
 */
package com.renvato.telvavex.user;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class ChangePhoneStep2Fragment$$ViewBinder<T extends ChangePhoneStep2Fragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // view still points at btn_next here, so this listener belongs to the next button; view is
    // reassigned before the code button gets its own listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
    target.btnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
    // This listener is attached to btn_get_verify_code, the view looked up just above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
  }

  /**
   * Clears all four fields after the base class has unbound its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPhone = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.btnGetVerifyCode = null;
  }
}
