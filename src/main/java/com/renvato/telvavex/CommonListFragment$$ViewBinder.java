/*
 * Copies the list fragment's two views from the inflated layout onto its fields after the base
 * binder has bound its own views, and sets them back to null on unbind so the fragment keeps no
 * view references once its view is gone.
 */
package com.renvato.telvavex;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class CommonListFragment$$ViewBinder<T extends CommonListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView throws if the layout lacks either id, so every layout a subclass uses must
    // contain both recyclerView and swipeRefreshLayout.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
