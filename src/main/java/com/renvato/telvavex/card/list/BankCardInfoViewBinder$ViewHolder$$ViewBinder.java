/*
 * Looks up the four views of one card row (logo, bank name, info container and last digits) and
 * assigns them to the matching ViewHolder fields, and unbind nulls all four.
 * BankCardInfoViewBinder.ViewHolder reaches this through ButterKnife.bind in its constructor. Each
 * holder's fields are therefore set once, when the holder is created, before onBindViewHolder
 * writes to them.
 */
package com.renvato.telvavex.card.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BankCardInfoViewBinder$ViewHolder$$ViewBinder<T extends com.renvato.telvavex.card.list.BankCardInfoViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'mIvBankLogo'");
    target.mIvBankLogo = (ImageView) finder.castView(view, R.id.iv_bank_logo, "field 'mIvBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.rl_card_info, "field 'mRlCardInfo'");
    target.mRlCardInfo = (RelativeLayout) finder.castView(view, R.id.rl_card_info, "field 'mRlCardInfo'");
    view = finder.findRequiredView(source, R.id.tv_bank_last_num, "field 'mTvBankLastNum'");
    target.mTvBankLastNum = (TextView) finder.castView(view, R.id.tv_bank_last_num, "field 'mTvBankLastNum'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mRlCardInfo = null;
    target.mTvBankLastNum = null;
  }
}
