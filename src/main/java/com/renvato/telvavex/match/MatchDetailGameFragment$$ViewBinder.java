/*
 * Binds the fragment's RecyclerView field to the view with id recyclerView after the base class
 * binds its own fields, and on unbind clears that field once the base class has done its own
 * clearing.
 */
package com.renvato.telvavex.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class MatchDetailGameFragment$$ViewBinder<T extends com.renvato.telvavex.match.MatchDetailGameFragment> extends com.renvato.telvavex.framework.BaseFragment$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // ButterKnife's findRequiredView fails when the layout has no such id, so a missing list view
    // is reported here rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
