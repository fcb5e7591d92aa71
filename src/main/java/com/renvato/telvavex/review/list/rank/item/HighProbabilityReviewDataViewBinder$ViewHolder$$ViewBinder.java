/*
 * Connects each view field of the ranking row's ViewHolder to its view in the row, and later
 * clears those fields. bind looks up each view by resource id through the ButterKnife Finder and
 * casts it to the field's type. unbind sets the same thirteen fields back to null so the holder
 * stops referencing the row's views.
 */
package com.renvato.telvavex.review.list.rank.item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class HighProbabilityReviewDataViewBinder$ViewHolder$$ViewBinder<T extends HighProbabilityReviewDataViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each view is found and then cast straight into its
    // field before the next lookup.
    View view;
    // findRequiredView is used for every field, so a layout lacking any of these ids fails during
    // bind instead of leaving a null field; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.tv_league, "field 'mTvLeague'");
    target.mTvLeague = finder.castView(view, R.id.tv_league, "field 'mTvLeague'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
    target.mTvHomeTeamName = finder.castView(view, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
    view = finder.findRequiredView(source, R.id.tv_vs, "field 'mTvVs'");
    target.mTvVs = finder.castView(view, R.id.tv_vs, "field 'mTvVs'");
    view = finder.findRequiredView(source, R.id.tv_guest_name, "field 'mTvGuestName'");
    target.mTvGuestName = finder.castView(view, R.id.tv_guest_name, "field 'mTvGuestName'");
    view = finder.findRequiredView(source, R.id.rl_match, "field 'mRlMatch'");
    target.mRlMatch = finder.castView(view, R.id.rl_match, "field 'mRlMatch'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_probability, "field 'mTvProbability'");
    target.mTvProbability = finder.castView(view, R.id.tv_probability, "field 'mTvProbability'");
    view = finder.findRequiredView(source, R.id.tv_statistics, "field 'mTvStatistics'");
    target.mTvStatistics = finder.castView(view, R.id.tv_statistics, "field 'mTvStatistics'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'mIvArrowRight'");
    target.mIvArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'mIvArrowRight'");
    // The layout_match_battle view goes into mMatchBattle, whose name does not follow the id, so
    // renaming either side needs this pair kept in step.
    view = finder.findRequiredView(source, R.id.layout_match_battle, "field 'mMatchBattle'");
    target.mMatchBattle = finder.castView(view, R.id.layout_match_battle, "field 'mMatchBattle'");
    view = finder.findRequiredView(source, R.id.layout_probability, "field 'mLayoutProbability'");
    target.mLayoutProbability = finder.castView(view, R.id.layout_probability, "field 'mLayoutProbability'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, every field is null, so the holder must be bound again before any field is
    // read.
    target.mTvWeek = null;
    target.mTvLeague = null;
    target.mTvNoData = null;
    target.mTvHomeTeamName = null;
    target.mTvVs = null;
    target.mTvGuestName = null;
    target.mRlMatch = null;
    target.mTvType = null;
    target.mTvProbability = null;
    target.mTvStatistics = null;
    target.mIvArrowRight = null;
    target.mMatchBattle = null;
    target.mLayoutProbability = null;
  }
}
