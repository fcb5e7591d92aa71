/*
 * Binds the single text view of TrendChartInfoFragment by id, failing with the quoted field
 * description if the layout lacks it, and nulls the field on unbind.
 */
package com.renvato.telvavex.match.betfair.betfairInfo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TrendChartInfoFragment$$ViewBinder<T extends com.renvato.telvavex.match.betfair.betfairInfo.fragment.TrendChartInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_trendchart, "field 'tvTrendchart'");
    target.tvTrendchart = finder.castView(view, R.id.tv_trendchart, "field 'tvTrendchart'");
  }

  @Override
  public void unbind(T target) {
    target.tvTrendchart = null;
  }
}
