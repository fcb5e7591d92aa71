/*
 * Event naming which red dot to show or hide, by index.
 */
package com.renvato.telvavex.event;

//显示／隐藏小红点
public class RedPointEvent {

  /**
   * Leaves hideFlag false.
   */
  public RedPointEvent(int index) {
    this.index = index;
  }

  public RedPointEvent(int index, boolean hideFlag) {
    this.index = index;
    this.hideFlag = hideFlag;
  }

  /**
   * Possible values for index.
   */
  public static final int INDEX_MATCH = 1;
  public static final int INDEX_ARTICLE = 2;
  public static final int INDEX_USER = 3;

  public int index;
  public boolean hideFlag;
}
