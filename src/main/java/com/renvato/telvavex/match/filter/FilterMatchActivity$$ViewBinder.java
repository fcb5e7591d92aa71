/*
 * Connects FilterMatchActivity's fields to views found by id in the source and routes clicks on
 * the reset and ok views to the activity's reset() and ok() methods; unbind drops the four view
 * references afterward.
 */
package com.renvato.telvavex.match.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class FilterMatchActivity$$ViewBinder<T extends com.renvato.telvavex.match.filter.FilterMatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    // DebouncingOnClickListener suppresses further clicks arriving right after one is handled, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
    target.reset = null;
    target.ok = null;
    target.tvDesc = null;
  }
}
