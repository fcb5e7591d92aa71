/*
 * Finds the required view with id desc in the source, casts it into the dialog's desc field, and
 * nulls that field on unbind.
 */
package com.renvato.telvavex.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class PayStatusDialog$$ViewBinder<T extends PayStatusDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
  }

  @Override public void unbind(T target) {
    target.desc = null;
  }
}
