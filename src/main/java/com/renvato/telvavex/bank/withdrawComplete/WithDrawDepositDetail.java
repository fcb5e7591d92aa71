/*
 * Holds one label and value pair shown as a row on the withdrawal details screen. Both strings can
 * be changed through setters.
 */
package com.renvato.telvavex.bank.withdrawComplete;

public class WithDrawDepositDetail {
  private String mTittle;
  private String mContent;

  public WithDrawDepositDetail(String tittle, String content) {
    mTittle = tittle;
    mContent = content;
  }

  public String getTittle() {
    return mTittle;
  }

  public void setTittle(String tittle) {
    mTittle = tittle;
  }

  public String getContent() {
    return mContent;
  }

  public void setContent(String content) {
    mContent = content;
  }
}
