package com.renvato.telvavex.ui.timessquare;

import java.util.Date;

/**
 * Defines an interface for classes that can decorate an individual calendar cell. Typically
 * implemented by clients to supply custom per-cell behavior.
 */
public interface CalendarCellDecorator {
  /**
   * Performs customizations on the given {@link CalendarCellView}, which has a cell date of
   * {@code date}.
   */
  void decorate(CalendarCellView cellView, Date date);
}
