/*
 * Looks up the three views of an IntegralAdapter.Holder by resource id and assigns them to its
 * fields, then clears them again on unbind. bind asks the finder for each required view in source
 * and casts it to the field's type; the quoted field name is what the finder reports if a view is
 * missing or has the wrong type.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class IntegralAdapter$Holder$$ViewBinder<T extends IntegralAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, so
        // every field is non-null after bind.
        view = finder.findRequiredView(source, R.id.leagueTitle, "field 'leagueTitle'");
        target.leagueTitle = finder.castView(view, R.id.leagueTitle, "field 'leagueTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views.
        target.leagueTitle = null;
        target.recyclerView = null;
        target.scrollView = null;
    }
}
