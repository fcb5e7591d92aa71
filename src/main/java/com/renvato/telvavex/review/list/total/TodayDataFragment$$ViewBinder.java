/*
 * Looks up the views TodayDataFragment needs in its inflated layout, stores them in the fragment's
 * annotated fields, and routes clicks on the expand area to the fragment's expand method. bind
 * must run once the layout exists, because every lookup is required and fails on a missing id.
 * unbind clears the stored view fields after teardown.
 */
package com.renvato.telvavex.review.list.total;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class TodayDataFragment$$ViewBinder<T extends TodayDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id and then casts it to the field's declared type; the
    // quoted text names the field in the failure message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_history_header, "field 'rl_history_header'");
    target.rl_history_header = finder.castView(view, R.id.rl_history_header, "field 'rl_history_header'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'mIvDate'");
    target.mIvDate = finder.castView(view, R.id.iv_date, "field 'mIvDate'");
    view = finder.findRequiredView(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'");
    target.mTvReadMoreText = finder.castView(view, R.id.tv_read_more_text, "field 'mTvReadMoreText'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
    target.app_bar_layout = finder.castView(view, R.id.app_bar_layout, "field 'app_bar_layout'");
    // fl_expand is bound only for its click and is never stored, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.fl_expand, "method 'expand'");
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap toggles expand only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.expand(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to the old views; the click
    // listener stays on the view itself.
    target.mRecyclerView = null;
    target.rl_history_header = null;
    target.tv_date = null;
    target.mIvDate = null;
    target.mTvReadMoreText = null;
    target.mIvExpand = null;
    target.app_bar_layout = null;
  }
}
