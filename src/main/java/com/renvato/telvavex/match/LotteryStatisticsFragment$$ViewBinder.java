/*
 * Binds five view fields of LotteryStatisticsFragment to views found by id in the source, routes
 * clicks on the key-description image to onViewClicked, and clears those fields again in unbind.
 */
package com.renvato.telvavex.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class LotteryStatisticsFragment$$ViewBinder<T extends LotteryStatisticsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any views the parent fragment class needs are bound before
    // this fragment's own fields.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // The description names both the field and the click method, so the error raised when a
    // required id is missing points at both bindings.
    view = finder.findRequiredView(source, R.id.keySameMonthDesc, "field 'keySameMonthDesc' and method 'onViewClicked'");
    target.keySameMonthDesc = (ImageView) finder.castView(view, R.id.keySameMonthDesc, "field 'keySameMonthDesc'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so onViewClicked does not open two dialogs from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'");
    target.emptyRecyclerView = (TextView) finder.castView(view, R.id.emptyRecyclerView, "field 'emptyRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_same_month_statistics, "field 'tvSameMonthStatistics'");
    target.tvSameMonthStatistics = (TextView) finder.castView(view, R.id.tv_same_month_statistics, "field 'tvSameMonthStatistics'");
    view = finder.findRequiredView(source, R.id.sameMonthRecyclerView, "field 'sameMonthRecyclerView'");
    target.sameMonthRecyclerView = (RecyclerView) finder.castView(view, R.id.sameMonthRecyclerView, "field 'sameMonthRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field after the base unbind means the fragment holds no views once its
    // view is torn down.
    super.unbind(target);
    target.mRecyclerView = null;
    target.keySameMonthDesc = null;
    target.emptyRecyclerView = null;
    target.tvSameMonthStatistics = null;
    target.sameMonthRecyclerView = null;
  }
}
