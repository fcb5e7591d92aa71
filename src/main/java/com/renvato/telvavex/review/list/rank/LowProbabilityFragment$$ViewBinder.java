/*
 * Connects the fragment's mRecyclerView field to the layout's recyclerView view: bind looks it up
 * as a required view and casts it, and unbind sets the field back to null.
 */
package com.renvato.telvavex.review.list.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class LowProbabilityFragment$$ViewBinder<T extends LowProbabilityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
