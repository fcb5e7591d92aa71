/*
 * Looks up the swipe-refresh container and the history list in the given source by id, casts them
 * into the activity's two fields, and on unbind nulls both fields so the activity no longer holds
 * the views.
 */
package com.renvato.telvavex.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class PayHistoryActivity$$ViewBinder<T extends PayHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_history, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_history, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
