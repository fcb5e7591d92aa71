/*
 * Fills the view fields of a PayDialog from its layout and clears them again, in the ButterKnife
 * binder form. bind looks up each of the eleven views by id in the given source and assigns it to
 * the matching field. unbind sets those same fields back to null so they no longer hold the views.
 */
package com.renvato.telvavex.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class PayDialog$$ViewBinder<T extends com.renvato.telvavex.pay.PayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field given in the quoted text when the id
    // is absent, so a layout missing any of these views stops binding.
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    // castView converts the found view to the field's declared type, for example ImageView for
    // close.
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pay_good_name, "field 'payGoodName'");
    target.payGoodName = finder.castView(view, R.id.pay_good_name, "field 'payGoodName'");
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.jingcaibi, "field 'jingcaibi'");
    target.jingcaibi = finder.castView(view, R.id.jingcaibi, "field 'jingcaibi'");
    view = finder.findRequiredView(source, R.id.tip_not_enough, "field 'tipNotEnough'");
    target.tipNotEnough = finder.castView(view, R.id.tip_not_enough, "field 'tipNotEnough'");
    view = finder.findRequiredView(source, R.id.img_arrow_right, "field 'imgArrowRight'");
    target.imgArrowRight = finder.castView(view, R.id.img_arrow_right, "field 'imgArrowRight'");
    view = finder.findRequiredView(source, R.id.pay_area, "field 'payArea'");
    target.payArea = finder.castView(view, R.id.pay_area, "field 'payArea'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to one method must be added to the
    // other.
    target.close = null;
    target.title = null;
    target.payGoodName = null;
    target.payPrice = null;
    target.icon = null;
    target.jingcaibi = null;
    target.tipNotEnough = null;
    target.imgArrowRight = null;
    target.payArea = null;
    target.btnOk = null;
    target.progressBar = null;
  }
}
