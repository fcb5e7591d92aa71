package com.renvato.telvavex.ui.timessquare;

/**
 * A no-op logger. Call sites still build their arguments, including the varargs array.
 */
final class Logr {

  /**
   * Logging is disabled; the message and its format arguments are ignored.
   */
  public static void d(String logMessage, Object... args) {
  }

  /**
   * Logging is disabled; the message is ignored.
   */
  public static void d(String logMessage) {
  }
}
