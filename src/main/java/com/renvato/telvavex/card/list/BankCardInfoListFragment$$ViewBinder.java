/*
 * Attaches BankCardInfoListFragment's RecyclerView field to the required recyclerView id when its
 * layout is bound, and clears it on unbind so a stale view is not reached after the fragment's
 * view goes away.
 */
package com.renvato.telvavex.card.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BankCardInfoListFragment$$ViewBinder<T extends com.renvato.telvavex.card.list.BankCardInfoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
