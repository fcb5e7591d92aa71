/*
 * Finds the key and value TextViews of a detail row by id and stores them on the ViewHolder, and
 * unbind sets both back to null. If the row layout lacks either id, findRequiredView fails and its
 * error message quotes the field description.
 */
package com.renvato.telvavex.bank.withdrawComplete;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

// Generated code from Butter Knife. Do not modify!
public class WithDrawDepositDetailViewBinder$ViewHolder$$ViewBinder<T extends WithDrawDepositDetailViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text_key, "field 'mTvTextKey'");
    target.mTvTextKey = finder.castView(view, R.id.tv_text_key, "field 'mTvTextKey'");
    view = finder.findRequiredView(source, R.id.tv_text_value, "field 'mTvTextValue'");
    target.mTvTextValue = finder.castView(view, R.id.tv_text_value, "field 'mTvTextValue'");
  }

  @Override public void unbind(T target) {
    target.mTvTextKey = null;
    target.mTvTextValue = null;
  }
}
