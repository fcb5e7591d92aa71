package com.renvato.telvavex.ui.timessquare;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.renvato.telvavex.R;

public class DefaultDayViewAdapter implements DayViewAdapter {

  public DefaultDayViewAdapter() {
  }

  @Override
  public void makeCellView(CalendarCellView parent) {
    // Wrapping the context applies the calendar date style to the TextView without any XML
    // attributes.
    ContextThemeWrapper context = new ContextThemeWrapper(parent.getContext(), R.style.CalendarCell_CalendarDate);
    TextView dayOfMonthTextView = new TextView(context);
    // Pressed, selected and other states set on the cell then reach the text, so colour selectors
    // on it take effect.
    dayOfMonthTextView.setDuplicateParentStateEnabled(true);
    // Add the text view to the cell and register it as the day-of-month view
    parent.addView(dayOfMonthTextView);
    // The cell keeps this view so it can set the day number on it later.
    parent.setDayOfMonthTextView(dayOfMonthTextView);
  }
}
