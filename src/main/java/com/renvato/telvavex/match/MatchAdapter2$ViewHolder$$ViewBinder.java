/*
 * Fills the view fields of MatchAdapter2.ViewHolder from a row view and clears them on unbind.
 * bind looks up each of the fifteen ids with findRequiredView and casts the result to the field's
 * declared type. A missing id or a view of the wrong type throws during binding, and the quoted
 * field name is in the message. unbind nulls the same fifteen fields, so the two methods must stay
 * in step when fields change.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class MatchAdapter2$ViewHolder$$ViewBinder<T extends MatchAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the itemView handed to ButterKnife.bind in the ViewHolder constructor. Because every
   * lookup is required, item_match must contain all of these ids, including the hit and prediction
   * views that MatchAdapter's holder does not bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_match_id, "field 'tvMatchId'");
    target.tvMatchId = (TextView) finder.castView(view, R.id.tv_match_id, "field 'tvMatchId'");
    view = finder.findRequiredView(source, R.id.tv_league_name, "field 'tvLeagueName'");
    target.tvLeagueName = (TextView) finder.castView(view, R.id.tv_league_name, "field 'tvLeagueName'");
    view = finder.findRequiredView(source, R.id.remind_flag, "field 'remindFlag'");
    target.remindFlag = (TextView) finder.castView(view, R.id.remind_flag, "field 'remindFlag'");
    view = finder.findRequiredView(source, R.id.tv_match_time, "field 'tvMatchTime'");
    target.tvMatchTime = (TextView) finder.castView(view, R.id.tv_match_time, "field 'tvMatchTime'");
    view = finder.findRequiredView(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'");
    target.tvHomeTeamName = (TextView) finder.castView(view, R.id.tv_home_team_name, "field 'tvHomeTeamName'");
    view = finder.findRequiredView(source, R.id.img_home_team_logo, "field 'imgHomeTeamLogo'");
    target.imgHomeTeamLogo = (ImageView) finder.castView(view, R.id.img_home_team_logo, "field 'imgHomeTeamLogo'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.img_away_team_logo, "field 'imgAwayTeamLogo'");
    target.imgAwayTeamLogo = (ImageView) finder.castView(view, R.id.img_away_team_logo, "field 'imgAwayTeamLogo'");
    view = finder.findRequiredView(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'");
    target.tvAwayTeamName = (TextView) finder.castView(view, R.id.tv_away_team_name, "field 'tvAwayTeamName'");
    // The five views from here on are bound only for this holder. They are looked up the same way,
    // so item_match must carry them for both adapters' inflation to succeed here.
    view = finder.findRequiredView(source, R.id.hit, "field 'hit'");
    target.hit = (ImageView) finder.castView(view, R.id.hit, "field 'hit'");
    view = finder.findRequiredView(source, R.id.img_has_hit_prediction_1, "field 'imgHasHitPrediction1'");
    target.imgHasHitPrediction1 = (ImageView) finder.castView(view, R.id.img_has_hit_prediction_1, "field 'imgHasHitPrediction1'");
    view = finder.findRequiredView(source, R.id.tv_prediction_1, "field 'tvPrediction1'");
    target.tvPrediction1 = (TextView) finder.castView(view, R.id.tv_prediction_1, "field 'tvPrediction1'");
    view = finder.findRequiredView(source, R.id.img_has_hit_prediction_2, "field 'imgHasHitPrediction2'");
    target.imgHasHitPrediction2 = (ImageView) finder.castView(view, R.id.img_has_hit_prediction_2, "field 'imgHasHitPrediction2'");
    view = finder.findRequiredView(source, R.id.tv_prediction_2, "field 'tvPrediction2'");
    target.tvPrediction2 = (TextView) finder.castView(view, R.id.tv_prediction_2, "field 'tvPrediction2'");
    view = finder.findRequiredView(source, R.id.single_fix_flag, "field 'singleFixFlag'");
    target.singleFixFlag = (TextView) finder.castView(view, R.id.single_fix_flag, "field 'singleFixFlag'");
  }

  /**
   * Clears every field that bind assigned, in the same order. The forecast and odds helpers are
   * not touched here, because bind does not set them.
   */
  @Override public void unbind(T target) {
    target.tvMatchId = null;
    target.tvLeagueName = null;
    target.remindFlag = null;
    target.tvMatchTime = null;
    target.tvHomeTeamName = null;
    target.imgHomeTeamLogo = null;
    target.tvResult = null;
    target.imgAwayTeamLogo = null;
    target.tvAwayTeamName = null;
    target.hit = null;
    target.imgHasHitPrediction1 = null;
    target.tvPrediction1 = null;
    target.imgHasHitPrediction2 = null;
    target.tvPrediction2 = null;
    target.singleFixFlag = null;
  }
}
