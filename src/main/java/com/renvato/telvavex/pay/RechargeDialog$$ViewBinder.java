/*
 * Generated ButterKnife binder for RechargeDialog: bind stores the close, title, price and
 * payGoodName views in the dialog's fields and routes clicks on close and on both payment options
 * to click; unbind clears the four fields.
 */
package com.renvato.telvavex.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class RechargeDialog$$ViewBinder<T extends RechargeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // Wrapped in DebouncingOnClickListener, which ignores repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pay_good_name, "field 'payGoodName'");
    target.payGoodName = finder.castView(view, R.id.pay_good_name, "field 'payGoodName'");
    // The payment option views are looked up only to attach their click listener and are kept in
    // no field.
    view = finder.findRequiredView(source, R.id.option_wechat, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.option_alipay, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  /**
   * The option views are not cleared here because no field holds them; their listeners stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.close = null;
    target.title = null;
    target.price = null;
    target.payGoodName = null;
  }
}
