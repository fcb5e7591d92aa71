/*
 * Connects the seven views of a TodayReviewDataBinder.ViewHolder, including its nested
 * RecyclerView and header layout, to the holder's fields, and clears them. ButterKnife runs bind
 * with the item view as source and unbind to release the views.
 */
package com.renvato.telvavex.review.list.total.item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TodayReviewDataBinder$ViewHolder$$ViewBinder<T extends TodayReviewDataBinder.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
        target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
        view = finder.findRequiredView(source, R.id.tv_league, "field 'mTvLeague'");
        target.mTvLeague = finder.castView(view, R.id.tv_league, "field 'mTvLeague'");
        view = finder.findRequiredView(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
        target.mTvHomeTeamName = finder.castView(view, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
        target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
        view = finder.findRequiredView(source, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'");
        target.mTvGuestTeamName = finder.castView(view, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.review_header, "field 'reviewHeader'");
        target.reviewHeader = finder.castView(view, R.id.review_header, "field 'reviewHeader'");
    }

    @Override
    public void unbind(T target) {
        target.mTvWeek = null;
        target.mTvLeague = null;
        target.mTvHomeTeamName = null;
        target.mTvScore = null;
        target.mTvGuestTeamName = null;
        target.mRecyclerView = null;
        target.reviewHeader = null;
    }
}
