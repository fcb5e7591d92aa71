/*
 * ButterKnife binder for the data fragment. bind looks up the two lists and assigns them to the
 * fragment's fields. It also attaches debouncing listeners to the info icon and the trend chart
 * area, which forward clicks to the fragment's onIvInfoClick and onClick handlers. unbind clears
 * only the two list fields.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class BetfairDataFragment$$ViewBinder<T extends BetfairDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is missing from the inflated layout; the quoted text names
    // the field in that error message.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'"), R.id.recyclerView2, "field 'recyclerView2'");
    ((View) finder.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIvInfoClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_trendchart, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Click listeners stay attached to their views; only the list references are dropped.
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
