/*
 * Binds the first phone-change step's account label and sends debounced clicks on the verify-code
 * row to click. The base binder runs first in both bind and unbind. The row only gets a listener
 * and is never stored in a field, so unbind clears userName alone.
 */
package com.renvato.telvavex.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class ChangePhoneStep1Fragment$$ViewBinder<T extends ChangePhoneStep1Fragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'userName'");
    target.userName = finder.castView(view, R.id.username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_verify_code, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.userName = null;
  }
}
