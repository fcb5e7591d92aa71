/*
 * Binds the six views of one article sub-section layout into a SubContent holder and clears them
 * again. All six lookups are required, so the inflated item layout must contain every id.
 */
package com.renvato.telvavex.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ArticleDetailActivity$SubContent$$ViewBinder<T extends com.renvato.telvavex.article.ArticleDetailActivity.SubContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_sub_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // more, arrow and vTop are stored as plain View fields, so no cast is needed and only the
    // lookup can fail.
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = view;
    view = finder.findRequiredView(source, R.id.more_text, "field 'moreTextView'");
    target.moreTextView = finder.castView(view, R.id.more_text, "field 'moreTextView'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
  }

  /**
   * Nulling the fields drops the holder's references to the inflated section views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.recyclerView = null;
    target.more = null;
    target.moreTextView = null;
    target.arrow = null;
    target.vTop = null;
  }
}
