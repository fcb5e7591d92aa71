/*
 * Binds the fragment's two RecyclerView fields to views found in the source, after the superclass
 * has bound its own, and clears them again on unbind. findRequiredView fails when a view id is
 * absent and names the field in its message.
 */
package com.renvato.telvavex.match;

import android.view.View;

import com.renvato.telvavex.R;

public class MatchDetailDataSituationFragment$$ViewBinder<T extends com.renvato.telvavex.match.MatchDetailDataSituationFragment> extends com.renvato.telvavex.framework.BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.eventRecyclerView, "field 'eventRecyclerView'");
        target.eventRecyclerView = finder.castView(view, R.id.eventRecyclerView, "field 'eventRecyclerView'");
        view = finder.findRequiredView(source, R.id.statRecyclerView, "field 'statRecyclerView'");
        target.statRecyclerView = finder.castView(view, R.id.statRecyclerView, "field 'statRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // The superclass unbinds first, and then both lists are nulled so the fragment keeps no
        // views once its view is destroyed.
        super.unbind(target);

        target.eventRecyclerView = null;
        target.statRecyclerView = null;
    }
}
