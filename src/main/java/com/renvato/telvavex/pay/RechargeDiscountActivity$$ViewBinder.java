/*
 * Finds the four views that RechargeDiscountActivity declares with @Bind in the given source and
 * assigns them to its fields, then sets those fields back to null on unbind.
 */
package com.renvato.telvavex.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class RechargeDiscountActivity$$ViewBinder<T extends RechargeDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails with the quoted field name if the id is absent from the
    // source; castView then converts the view to the field's declared type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_current_jingcaibi, "field 'tvCurrentJingcaibi'");
    target.tvCurrentJingcaibi = finder.castView(view, R.id.tv_current_jingcaibi, "field 'tvCurrentJingcaibi'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's view references once ButterKnife.unbind runs in
    // onDestroy.
    target.avatar = null;
    target.tvPhone = null;
    target.tvCurrentJingcaibi = null;
    target.recyclerView = null;
  }
}
