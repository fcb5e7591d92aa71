/*
 * Binds the activity's view pager, tab strip and back button from its layout by id, and clears all
 * three fields again on unbind.
 */
package com.renvato.telvavex.match.betfair.betfairInfo;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BetfairInfoActivity$$ViewBinder<T extends com.renvato.telvavex.match.betfair.betfairInfo.BetfairInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tabs = null;
    target.ivBack = null;
  }
}
