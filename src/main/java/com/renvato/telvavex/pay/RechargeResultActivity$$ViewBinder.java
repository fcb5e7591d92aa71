/*
 * Binds the four views of the recharge result screen into the activity's package-visible fields,
 * and clears them again. bind looks up each id in source and casts the view to the field's type.
 * The quoted text names the field if a view is missing or has the wrong type. unbind nulls the
 * same four fields.
 */
package com.renvato.telvavex.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class RechargeResultActivity$$ViewBinder<T extends com.renvato.telvavex.pay.RechargeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.btn_first, "field 'btnFirst'");
    target.btnFirst = finder.castView(view, R.id.btn_first, "field 'btnFirst'");
    view = finder.findRequiredView(source, R.id.btn_second, "field 'btnSecond'");
    target.btnSecond = finder.castView(view, R.id.btn_second, "field 'btnSecond'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be released once the screen is torn down.
    target.ivStatus = null;
    target.tvTips = null;
    target.btnFirst = null;
    target.btnSecond = null;
  }
}
