/*
 * Binds the fragment's swipe-refresh layout and recycler view by resource id after
 * BaseFragment$$ViewBinder binds its own views, and on unbind nulls both references after the
 * superclass has unbound.
 */
package com.renvato.telvavex.match;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class MatchListFragment$$ViewBinder<T extends com.renvato.telvavex.match.MatchListFragment> extends com.renvato.telvavex.framework.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given field description when the id is absent from source,
    // so both views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
