/*
 * Binds DatePickerActivity.mCalendar to the view with id calendar_view and clears it on unbind.
 * findRequiredView fails when the layout lacks that id, and its error message names field
 * 'mCalendar'.
 */
package com.renvato.telvavex.match.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class DatePickerActivity$$ViewBinder<T extends com.renvato.telvavex.match.filter.DatePickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'mCalendar'");
    target.mCalendar = finder.castView(view, R.id.calendar_view, "field 'mCalendar'");
  }

  @Override
  public void unbind(T target) {
    target.mCalendar = null;
  }
}
