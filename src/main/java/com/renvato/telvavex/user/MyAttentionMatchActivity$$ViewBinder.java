/*
 * Wires the followed-matches screen's views to its activity. bind looks up the list, the
 * swipe-refresh container and the delete bar by id and stores each in the target's field. It also
 * attaches a click handler to the delete bar that calls the target's delete method. unbind clears
 * the same three fields so the activity stops holding the views.
 */
package com.renvato.telvavex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class MyAttentionMatchActivity$$ViewBinder<T extends com.renvato.telvavex.user.MyAttentionMatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'delete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of taps
    // on the delete bar triggers delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llDelete = null;
  }
}
