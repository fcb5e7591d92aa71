/*
 * On bind, puts the layout's recyclerView view into the fragment's mRecyclerView, failing with a
 * message that names the field if the layout lacks that id. On unbind, clears the field so the
 * fragment no longer holds the view.
 */
package com.renvato.telvavex.expert.all.mvp;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class AllExpertFragment$$ViewBinder<T extends AllExpertFragment> implements ButterKnife.ViewBinder<T> {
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
