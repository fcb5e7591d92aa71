/*
 * Fills the month-card holder's date label and its nested recyclerView. bind looks up each
 * required id in the source view and casts it to the field type, and fails with the field name if
 * an id is missing. unbind sets both fields to null.
 */
package com.renvato.telvavex.pay.history.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TradingRecordViewBinder$ViewHolder$$ViewBinder<T extends TradingRecordViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvDate = null;
    target.mRecyclerView = null;
  }
}
