/*
 * Finds the bank row's icon, name text and selection mark by id in the source and assigns each,
 * cast to its declared field type, into the ViewHolder. Each lookup fails if its view is absent.
 * unbind nulls all three fields so the holder no longer references the row's views.
 */
package com.renvato.telvavex.bank.bankList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BankListViewBinder$ViewHolder$$ViewBinder<T extends BankListViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'mIvBank'");
    target.mIvBank = finder.castView(view, R.id.iv_bank, "field 'mIvBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
  }

  @Override public void unbind(T target) {
    target.mIvBank = null;
    target.mTvBankName = null;
    target.mIvSelect = null;
  }
}
