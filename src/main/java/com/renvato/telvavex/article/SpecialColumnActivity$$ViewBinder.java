/*
 * Binds eight views of a SpecialColumnActivity to its fields and clears them again. bind looks up
 * each id in source through the finder, casts the view to the field's type and assigns it. unbind
 * sets the same eight fields back to null.
 */
package com.renvato.telvavex.article;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class SpecialColumnActivity$$ViewBinder<T extends SpecialColumnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView fails when the id is missing from source,
    // and the quoted field name goes into that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.img_writer_avatar, "field 'imgWriterAvatar'");
    target.imgWriterAvatar = finder.castView(view, R.id.img_writer_avatar, "field 'imgWriterAvatar'");
    view = finder.findRequiredView(source, R.id.tv_special_column_name, "field 'tvSpecialColumnName'");
    target.tvSpecialColumnName = finder.castView(view, R.id.tv_special_column_name, "field 'tvSpecialColumnName'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind, so a field added to bind needs a matching line
    // here.
    target.imgWriterAvatar = null;
    target.tvSpecialColumnName = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvDesc = null;
  }
}
