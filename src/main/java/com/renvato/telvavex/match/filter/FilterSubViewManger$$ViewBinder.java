/*
 * Binds the base sub-filter's views, looking up the select flag, title and invert view as required
 * and the grid as optional.
 */
package com.renvato.telvavex.match.filter;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class FilterSubViewManger$$ViewBinder<T extends FilterSubViewManger> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mSelectFlag = finder.findRequiredView(source, R.id.select_flag, "field 'mSelectFlag'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.unSelectView = finder.findRequiredView(source, R.id.un_select, "field 'unSelectView'");
    // The optional lookup leaves mGridView null instead of failing when the layout has no
    // gv_lottery_list.
    target.mGridView = finder.castView(finder.findOptionalView(source, R.id.gv_lottery_list, null), R.id.gv_lottery_list, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mSelectFlag = null;
    target.mTitle = null;
    target.unSelectView = null;
    target.mGridView = null;
  }
}
