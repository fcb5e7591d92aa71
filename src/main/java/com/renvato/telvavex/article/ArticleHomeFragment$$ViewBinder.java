/*
 * Binds the article home screen's six view fields: for each id it looks the view up in the source
 * through the finder, failing with a message naming the field when the view is absent, and casts
 * it to the field's type. unbind clears the same six fields. Both methods call the parent binder
 * first, so the base fragment's own views are handled before these.
 */
package com.renvato.telvavex.article;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class ArticleHomeFragment$$ViewBinder<T extends com.renvato.telvavex.article.ArticleHomeFragment>
        extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The layout id recyclerView fills the field specialColumnRecyclerView, so the message names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'specialColumnRecyclerView'");
    target.specialColumnRecyclerView = finder.castView(view, R.id.recyclerView, "field 'specialColumnRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_arrow_left, "field 'imgArrowLeft'");
    target.imgArrowLeft = finder.castView(view, R.id.img_arrow_left, "field 'imgArrowLeft'");
    view = finder.findRequiredView(source, R.id.img_arrow_right, "field 'imgArrowRight'");
    target.imgArrowRight = finder.castView(view, R.id.img_arrow_right, "field 'imgArrowRight'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops references to the destroyed view hierarchy.
    target.tabs = null;
    target.viewpager = null;
    target.specialColumnRecyclerView = null;
    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.appBarLayout = null;
  }
}
