/*
 * Fills BankCardDetailFragment's bank, phone and fee text fields from the inflated layout and
 * nulls them again on unbind. Each lookup is required, so a layout missing one of these ids stops
 * binding with the quoted field description instead of leaving a field null.
 */
package com.renvato.telvavex.card.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BankCardDetailFragment$$ViewBinder<T extends com.renvato.telvavex.card.detail.BankCardDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'mTvBank'");
    target.mTvBank = (TextView) finder.castView(view, R.id.tv_bank, "field 'mTvBank'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_handling_charge, "field 'mTvHandlingCharge'");
    target.mTvHandlingCharge = (TextView) finder.castView(view, R.id.tv_handling_charge, "field 'mTvHandlingCharge'");
  }

  @Override
  public void unbind(T target) {
    target.mTvBank = null;
    target.mTvPhone = null;
    target.mTvHandlingCharge = null;
  }
}
