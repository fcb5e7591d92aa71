/*
 * ButterKnife binder for the rank screen. bind looks up five required views and casts them into
 * the fragment's fields, and it attaches debounced click listeners that forward to
 * showHighProbability, showLowProbability and expand. The fl_expand view gets a listener but no
 * field, so unbind clears only the five fields and leaves the listeners on the views.
 */
package com.renvato.telvavex.review.list.rank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class ReviewDataRankFragment$$ViewBinder<T extends ReviewDataRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_high_probability, "field 'mTvHighProbability' and method 'showHighProbability'");
    target.mTvHighProbability = finder.castView(view, R.id.tv_high_probability, "field 'mTvHighProbability'");
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // reaches showHighProbability once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showHighProbability(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_low_probability, "field 'mTvLowProbability' and method 'showLowProbability'");
    target.mTvLowProbability = finder.castView(view, R.id.tv_low_probability, "field 'mTvLowProbability'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showLowProbability(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'");
    target.mTvReadMoreText = finder.castView(view, R.id.tv_read_more_text, "field 'mTvReadMoreText'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    // The tv_date view fills the field named mTvToday.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_date, "field 'mTvToday'");
    // fl_expand is looked up only to attach the click listener; the fragment keeps no reference to
    // it.
    view = finder.findRequiredView(source, R.id.fl_expand, "method 'expand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.expand(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvHighProbability = null;
    target.mTvLowProbability = null;
    target.mTvReadMoreText = null;
    target.mIvExpand = null;
    target.mTvToday = null;
  }
}
