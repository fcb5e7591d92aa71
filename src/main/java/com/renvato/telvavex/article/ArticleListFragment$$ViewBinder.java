/*
 * Fills the fragment's recyclerView field from the inflated view after the base binder runs, and
 * sets it back to null on unbind, after the base binder's own unbinding.
 */
package com.renvato.telvavex.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class ArticleListFragment$$ViewBinder<T extends ArticleListFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView fails when R.id.recyclerView is missing, so the layout must contain that
    // id.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
  }
}
