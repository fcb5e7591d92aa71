/*
 * Connects the six view fields of UserArenaActivity to their views by id and disconnects them
 * again. bind looks up each id in source and casts the view to the field's type. findRequiredView
 * fails with the quoted field description when a view is absent, so every id must exist in the
 * layout. unbind sets the same six fields back to null.
 */
package com.renvato.telvavex.arena;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserArenaActivity$$ViewBinder<T extends UserArenaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.profit, "field 'profit'");
    target.profit = finder.castView(view, R.id.profit, "field 'profit'");
    view = finder.findRequiredView(source, R.id.hit, "field 'hit'");
    target.hit = finder.castView(view, R.id.hit, "field 'hit'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clears the references so the activity's fields no longer hold views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.profit = null;
    target.hit = null;
    target.username = null;
    target.status = null;
    target.recyclerView = null;
  }
}
