/*
 * Ties the fragment's four view fields to views in its layout and clears them again. bind lets the
 * base binder fill inherited fields first, then looks up each view by id and casts it to its
 * field's type. unbind reverses this so the fragment keeps no view references once its view is
 * gone.
 */
package com.renvato.telvavex.match;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class MatchDetailDataScoreFragment$$ViewBinder<T extends MatchDetailDataScoreFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a missing view breaks at
    // once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.leagueTitle, "field 'leagueTitle'");
    target.leagueTitle = finder.castView(view, R.id.leagueTitle, "field 'leagueTitle'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.scrollView = null;
    target.leagueTitle = null;
    target.empty = null;
  }
}
