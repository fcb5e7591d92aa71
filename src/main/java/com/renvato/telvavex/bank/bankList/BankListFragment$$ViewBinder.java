/*
 * Looks up the recyclerView view in the source and assigns it, cast, to the fragment's
 * mRecyclerView field; the lookup fails if the view is missing. unbind clears the field so the
 * fragment stops referencing the view.
 */
package com.renvato.telvavex.bank.bankList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BankListFragment$$ViewBinder<T extends BankListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
