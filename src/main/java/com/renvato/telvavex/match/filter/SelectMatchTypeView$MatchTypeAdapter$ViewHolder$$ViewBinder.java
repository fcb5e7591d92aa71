/*
 * Binds a MatchTypeAdapter row: bind finds the type-name text and the selection flag image by id
 * and stores them in the holder, and unbind clears both fields.
 */
package com.renvato.telvavex.match.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class SelectMatchTypeView$MatchTypeAdapter$ViewHolder$$ViewBinder<T extends com.renvato.telvavex.match.filter.SelectMatchTypeView.MatchTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.select_flag, "field 'selectFlag'");
    target.selectFlag = finder.castView(view, R.id.select_flag, "field 'selectFlag'");
  }

  @Override public void unbind(T target) {
    target.typeName = null;
    target.selectFlag = null;
  }
}
