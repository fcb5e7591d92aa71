/*
 * Fills UserWalletInfoLayout's two TextView fields by id from the views under source, and clears
 * them on unbind. The quoted field names appear in ButterKnife's error messages when a required
 * view is missing or has the wrong type.
 */
package com.renvato.telvavex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class UserWalletInfoLayout$$ViewBinder<T extends UserWalletInfoLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvPrice = null;
    target.mTvTitle = null;
  }
}
