/*
 * ButterKnife binder that looks up the optional swipe-refresh view, leaving the field null if the
 * layout lacks it, and clears the field on unbind.
 */
package com.renvato.telvavex.framework;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.swipeRefreshLayout, null);
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
  }
}
