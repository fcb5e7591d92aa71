/*
 * Binds RechargeFragment's recyclerView and desc fields to the views with matching ids in the
 * source, and sets them back to null on unbind.
 */
package com.renvato.telvavex.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails with the quoted field name rather than leaving the field null.
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.desc = null;
  }
}
