/*
 * Binds and releases WebFragment's four views for ButterKnife: bind looks each id up in the
 * inflated layout and stores the cast view in its field, and unbind nulls those fields, each
 * running the parent binder first.
 */
package com.renvato.telvavex.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class WebFragment$$ViewBinder<T extends WebFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id or a wrong view type fails here with the quoted field name in the message, so a
    // layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.mTitle = null;
    target.toolbar = null;
    target.progressBar = null;
  }
}
