/*
 * Copies the icon and name views out of an inflated share item row into a ViewHolder's fields, and
 * clears both fields again on unbind.
 */
package com.renvato.telvavex.manger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ShareBottomSheetDialog$ViewHolder$$ViewBinder<T extends ShareBottomSheetDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source and fails with the quoted field text when the row
    // lacks that view.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
  }
}
