/*
 * Fills the list fragment's mRecyclerView field. bind finds the required recyclerView id in the
 * source and casts it, and fails with the field name if the id is absent. unbind sets the field
 * back to null.
 */
package com.renvato.telvavex.pay.history.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TradingRecordListFragment$$ViewBinder<T extends TradingRecordListFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
