/*
 * ButterKnife binder for HomeFragment. bind first lets the BaseFragment binder handle the
 * inherited views, then looks up R.id.recyclerView in the source, failing if it is absent, and
 * casts it into the recyclerView field. unbind clears that field after the superclass does the
 * same.
 */
package com.renvato.telvavex.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment>
        extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
