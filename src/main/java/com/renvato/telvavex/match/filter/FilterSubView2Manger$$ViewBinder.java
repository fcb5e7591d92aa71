/*
 * Binds the odds sub-filter's views for ButterKnife: bind first runs the base binder, which fills
 * the base-class fields such as unSelectView, then looks up this class's own fields, and unbind
 * clears both levels in the same order.
 */
package com.renvato.telvavex.match.filter;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class FilterSubView2Manger$$ViewBinder<T extends FilterSubView2Manger> extends FilterSubViewManger$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // Each required lookup fails with the quoted field description when the id is absent from the
    // layout.
    target.mSelectFlag = finder.findRequiredView(source, R.id.select_flag, "field 'mSelectFlag'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.gvHadOdds = finder.castView(finder.findRequiredView(source, R.id.gv_had_odds, "field 'gvHadOdds'"), R.id.gv_had_odds, "field 'gvHadOdds'");
    target.gvHhadOdds = finder.castView(finder.findRequiredView(source, R.id.gv_hhad_odds, "field 'gvHhadOdds'"), R.id.gv_hhad_odds, "field 'gvHhadOdds'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mSelectFlag = null;
    target.mTitle = null;
    target.gvHadOdds = null;
    target.gvHhadOdds = null;
    target.content = null;
  }
}
