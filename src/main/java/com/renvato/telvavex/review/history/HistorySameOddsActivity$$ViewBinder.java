/*
 * Binds the same-odds activity's annotated view fields to the views in its inflated layout and
 * clears them again on unbind. bind looks up each resource id in source through the ButterKnife
 * Finder, casts the view to the field's type and assigns it to the target. unbind sets the same
 * fields back to null, so the activity no longer holds references into the view hierarchy.
 */
package com.renvato.telvavex.review.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class HistorySameOddsActivity$$ViewBinder<T extends HistorySameOddsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is assigned to its field before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in that error, so every one of these ids must exist in the layout the
        // activity inflates.
        view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
        // castView converts to the declared field type, here TextView, and a view of another class
        // fails with the same field description.
        target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
        view = finder.findRequiredView(source, R.id.tv_league, "field 'mTvLeague'");
        target.mTvLeague = finder.castView(view, R.id.tv_league, "field 'mTvLeague'");
        view = finder.findRequiredView(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
        target.mTvHomeTeamName = finder.castView(view, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
        target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
        view = finder.findRequiredView(source, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'");
        target.mTvGuestTeamName = finder.castView(view, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.tv_win_odds, "field 'mTvWinOdds'");
        target.mTvWinOdds = finder.castView(view, R.id.tv_win_odds, "field 'mTvWinOdds'");
        view = finder.findRequiredView(source, R.id.tv_draw_odds, "field 'mTvDrawOdds'");
        target.mTvDrawOdds = finder.castView(view, R.id.tv_draw_odds, "field 'mTvDrawOdds'");
        view = finder.findRequiredView(source, R.id.tv_lose_odds, "field 'mTvLoseOdds'");
        target.mTvLoseOdds = finder.castView(view, R.id.tv_lose_odds, "field 'mTvLoseOdds'");
        view = finder.findRequiredView(source, R.id.tv_win_probability, "field 'mTvWinProbability'");
        target.mTvWinProbability = finder.castView(view, R.id.tv_win_probability, "field 'mTvWinProbability'");
        view = finder.findRequiredView(source, R.id.tv_draw_probability, "field 'mTvDrawProbability'");
        target.mTvDrawProbability = finder.castView(view, R.id.tv_draw_probability, "field 'mTvDrawProbability'");
        view = finder.findRequiredView(source, R.id.tv_lose_probability, "field 'mTvLoseProbability'");
        target.mTvLoseProbability = finder.castView(view, R.id.tv_lose_probability, "field 'mTvLoseProbability'");
        // The probability row and the data block are LinearLayout fields, so the views with these
        // ids must be LinearLayouts or subclasses of it.
        view = finder.findRequiredView(source, R.id.ll_probability, "field 'mLlProbability'");
        target.mLlProbability = finder.castView(view, R.id.ll_probability, "field 'mLlProbability'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
        view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
        target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        // mDataTittle is typed as ViewGroup, so any container view with this id casts
        // successfully.
        view = finder.findRequiredView(source, R.id.layout_odds_and_probability_tittle, "field 'mDataTittle'");
        target.mDataTittle = finder.castView(view, R.id.layout_odds_and_probability_tittle, "field 'mDataTittle'");
    }
    @Override
    public void unbind(T target) {
        // Clears the same seventeen fields that bind sets, in the same order, so none keeps a
        // reference to a view after unbind.
        target.mTvWeek = null;
        target.mTvLeague = null;
        target.mTvHomeTeamName = null;
        target.mTvScore = null;
        target.mTvGuestTeamName = null;
        target.mTvType = null;
        target.mTvWinOdds = null;
        target.mTvDrawOdds = null;
        target.mTvLoseOdds = null;
        target.mTvWinProbability = null;
        target.mTvDrawProbability = null;
        target.mTvLoseProbability = null;
        target.mLlProbability = null;
        target.mTvNoData = null;
        target.mLlData = null;
        target.mRecyclerView = null;
        target.mDataTittle = null;
    }
}
