/*
 * Attaches the live-event row holder's home layout, minute text and away layout to views found in
 * the row, and nulls them on unbind. Unlike the fragment binder, it has no superclass binding to
 * chain.
 */
package com.renvato.telvavex.match;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class MatchDetailDataSituationFragment$LiveEventAdapter$ViewHolder$$ViewBinder<T extends com.renvato.telvavex.match.MatchDetailDataSituationFragment.LiveEventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each required lookup fails with the quoted field name if the inflated row lacks that id.
        // All three fields are set here before onBindViewHolder uses them.
        view = finder.findRequiredView(source, R.id.home_event_layout, "field 'homeEventLayout'");
        target.homeEventLayout = finder.castView(view, R.id.home_event_layout, "field 'homeEventLayout'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.away_event_layout, "field 'awayEventLayout'");
        target.awayEventLayout = finder.castView(view, R.id.away_event_layout, "field 'awayEventLayout'");
    }

    @Override
    public void unbind(T target) {

        target.homeEventLayout = null;
        target.time = null;
        target.awayEventLayout = null;
    }
}
