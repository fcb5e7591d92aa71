/*
 * Connects the activity's layout views to its fields and wires one click handler, and unbind
 * clears those fields again. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. unbind sets the same nine fields to null, so the activity must
 * not use them after that call.
 */
package com.renvato.telvavex.home.samemonth;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class SameMonthStatisticsActivity$$ViewBinder<T extends com.renvato.telvavex.home.samemonth.SameMonthStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when an id is absent, and castView
    // reports the same text when the view has another type, so each string names the field that
    // could not be bound.
    View view;
    view = finder.findRequiredView(source, R.id.tv_read_more_text, "field 'tvReadMoreText'");
    target.tvReadMoreText = (TextView) finder.castView(view, R.id.tv_read_more_text, "field 'tvReadMoreText'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand'");
    target.ivExpand = (ImageView) finder.castView(view, R.id.iv_expand, "field 'ivExpand'");
    // The view found for fl_expand both fills flExpand and receives the click listener, which is
    // why its description names the field and the expand method together.
    view = finder.findRequiredView(source, R.id.fl_expand, "field 'flExpand' and method 'expand'");
    target.flExpand = (FrameLayout) finder.castView(view, R.id.fl_expand, "field 'flExpand'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls expand once instead of toggling the text open and shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expand();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.tv_header_text, "field 'tvHeaderText'");
    target.tvHeaderText = (TextView) finder.castView(view, R.id.tv_header_text, "field 'tvHeaderText'");
  }

  /**
   * Only the references set in bind are cleared; the click listener stays attached to the flExpand
   * view itself.
   */
  @Override
  public void unbind(T target) {
    target.tvReadMoreText = null;
    target.ivExpand = null;
    target.flExpand = null;
    target.llTitle = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.tvHeaderText = null;
  }
}
