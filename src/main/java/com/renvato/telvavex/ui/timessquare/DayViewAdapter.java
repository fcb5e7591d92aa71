package com.renvato.telvavex.ui.timessquare;

/**
 * An interface for implementations responsible for filling a {@link CalendarCellView}
 * with its content views.
 */
public interface DayViewAdapter {

  /**
   * Sets up the content of the given day cell view.
   *
   * @param cellView Day cell view.
   */
  void makeCellView(CalendarCellView cellView);
}
