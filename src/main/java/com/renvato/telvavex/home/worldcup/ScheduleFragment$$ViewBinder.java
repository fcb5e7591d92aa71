/*
 * Binds the views that ScheduleFragment reads after inflation. bind looks up six views by id in
 * the inflated layout, casts each to its field's type and assigns it to the fragment's fields.
 * unbind sets the same six fields back to null.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ScheduleFragment$$ViewBinder<T extends ScheduleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewHeader, "field 'recyclerViewHeader'");
    target.recyclerViewHeader = finder.castView(view, R.id.recyclerViewHeader, "field 'recyclerViewHeader'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation'");
    target.ivNavigation = finder.castView(view, R.id.iv_navigation, "field 'ivNavigation'");
    view = finder.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation'");
    target.tvNavigation = finder.castView(view, R.id.tv_navigation, "field 'tvNavigation'");
    view = finder.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation'");
    target.llNavigation = finder.castView(view, R.id.ll_navigation, "field 'llNavigation'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewHeader = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivNavigation = null;
    target.tvNavigation = null;
    target.llNavigation = null;
  }
}
