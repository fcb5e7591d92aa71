/*
 * Connects the views of a GameDetailActivity layout to its fields and later clears them. bind
 * looks up each of ten ids in the given source, casts each view to its field's declared type and
 * stores it on the target. unbind sets the same ten fields back to null, so bind must run before
 * the activity touches any of them.
 */
package com.renvato.telvavex.match;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class GameDetailActivity$$ViewBinder<T extends com.renvato.telvavex.match.GameDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description in its message when an id is absent
    // from the source, so every one of these views must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.filter_type, "field 'filterType'");
    target.filterType = finder.castView(view, R.id.filter_type, "field 'filterType'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.filter_spinner, "field 'filterSpinner'");
    // filterSpinner is declared as a plain View, so the found view is assigned without a cast.
    target.filterSpinner = view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.forecast, "field 'forecastView'");
    // forecastView is also a plain View and is assigned without a cast.
    target.forecastView = view;
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any later use of the fields sees null.
    target.tvDesc = null;
    target.filterType = null;
    target.appbar = null;
    target.recyclerView = null;
    target.arrow = null;
    target.filterSpinner = null;
    target.logo = null;
    target.author = null;
    target.swipeRefreshLayout = null;
    target.forecastView = null;
  }
}
