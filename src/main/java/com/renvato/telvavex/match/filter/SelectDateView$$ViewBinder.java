/*
 * Connects a SelectDateView to its inflated layout: bind finds the required calendar view by id
 * and stores it in mCalendar, and unbind sets that field back to null.
 */
package com.renvato.telvavex.match.filter;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class SelectDateView$$ViewBinder<T extends com.renvato.telvavex.match.filter.SelectDateView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCalendar = finder.castView(finder.findRequiredView(source, R.id.calendar_view, "field 'mCalendar'"), R.id.calendar_view, "field 'mCalendar'");
  }

  @Override public void unbind(T target) {
    target.mCalendar = null;
  }
}
