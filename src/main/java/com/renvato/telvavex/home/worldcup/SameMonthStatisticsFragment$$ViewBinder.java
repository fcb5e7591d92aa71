/*
 * Wires the fragment's four views from the layout into its fields and routes clicks on the info
 * image to the fragment's handler. Every lookup uses findRequiredView, so a layout missing any of
 * these ids fails at bind time instead of leaving a null field. unbind clears the same four
 * fields.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class SameMonthStatisticsFragment$$ViewBinder<T extends SameMonthStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_text, "field 'tvHeaderText'");
    target.tvHeaderText = finder.castView(view, R.id.tv_header_text, "field 'tvHeaderText'");
    view = finder.findRequiredView(source, R.id.keyDesc, "field 'keyDesc' and method 'onViewClicked'");
    target.keyDesc = finder.castView(view, R.id.keyDesc, "field 'keyDesc'");
    // ButterKnife's debouncing listener ignores a click that arrives while the previous click is
    // still being handled, so one tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the fragment keeps no view references after unbinding;
    // the click listener stays on the view itself.
    target.tvHeaderText = null;
    target.keyDesc = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
