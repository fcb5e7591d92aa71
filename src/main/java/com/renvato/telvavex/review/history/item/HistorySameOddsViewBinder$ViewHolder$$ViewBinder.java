/*
 * Fills the twelve view fields of a HistorySameOddsViewBinder.ViewHolder from its row layout and
 * clears them again. bind looks up each view by its id in source through the finder and stores it
 * in the matching field. unbind sets every one of those fields back to null.
 */
package com.renvato.telvavex.review.history.item;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvato.telvavex.R;

public class HistorySameOddsViewBinder$ViewHolder$$ViewBinder<T extends HistorySameOddsViewBinder.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field, given as the last argument,
   * when the layout lacks that id, so a missing view shows up at bind time rather than as a later
   * null. castView converts the found view to the field's declared type, here TextView.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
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
    view = finder.findRequiredView(source, R.id.tv_match_result, "field 'mTvMatchResult'");
    target.mTvMatchResult = finder.castView(view, R.id.tv_match_result, "field 'mTvMatchResult'");
    view = finder.findRequiredView(source, R.id.tv_win_odds, "field 'mTvWinOdds'");
    target.mTvWinOdds = finder.castView(view, R.id.tv_win_odds, "field 'mTvWinOdds'");
    view = finder.findRequiredView(source, R.id.tv_draw_odds, "field 'mTvDrawOdds'");
    target.mTvDrawOdds = finder.castView(view, R.id.tv_draw_odds, "field 'mTvDrawOdds'");
    view = finder.findRequiredView(source, R.id.tv_lose_odds, "field 'mTvLoseOdds'");
    target.mTvLoseOdds = finder.castView(view, R.id.tv_lose_odds, "field 'mTvLoseOdds'");
    view = finder.findRequiredView(source, R.id.tv_hhad_fixedodds, "field 'mTvHhadFixedodds'");
    target.mTvHhadFixedodds = finder.castView(view, R.id.tv_hhad_fixedodds, "field 'mTvHhadFixedodds'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_vertical_line, "field 'mViewVerticalLine'");
    target.mViewVerticalLine = view;
  }

  /**
   * Clearing the fields lets the holder drop its references to the row's views; bind must run
   * again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvWeek = null;
    target.mTvLeague = null;
    target.mTvHomeTeamName = null;
    target.mTvScore = null;
    target.mTvGuestTeamName = null;
    target.mTvMatchResult = null;
    target.mTvWinOdds = null;
    target.mTvDrawOdds = null;
    target.mTvLoseOdds = null;
    target.mTvHhadFixedodds = null;
    target.mViewVerticalLine = null;
  }
}
