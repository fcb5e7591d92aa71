/*
 * Attaches the holder's view fields to the child views of one inflated match row, and detaches
 * them again. bind looks up each required id in source through the ButterKnife Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same 16 fields back to
 * null. bind must run before any holder code reads a field, and after unbind every field is null
 * until the next bind.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.RadiusTextView;

/**
 * T is bounded by TickMatchHolder, so this binder fills the same field set on that holder or any
 * subclass of it.
 */
public class TickMatchHolder$$ViewBinder<T extends TickMatchHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // The container field is a plain View, so it is stored without castView; findRequiredView
        // fails with the quoted field description when the layout lacks the id.
        target.view = (View) finder.findRequiredView(source, R.id.match_container, "field 'view'");

        // castView checks the found view against the field type and reports the id and field
        // description if it does not match; each remaining line repeats this lookup-then-cast for
        // one field.
        target.tvMatchId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_id, "field 'tvMatchId'"), R.id.tv_match_id, "field 'tvMatchId'");
        target.tvMatchType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_type, "field 'tvMatchType'"), R.id.tv_match_type, "field 'tvMatchType'");
        target.linearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'");
        target.tvHomeTeamName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'"), R.id.tv_home_team_name, "field 'tvHomeTeamName'");
        target.remindFlag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remind_flag, "field 'remindFlag'"), R.id.remind_flag, "field 'remindFlag'");
        target.singleFixFlag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.single_fix_flag, "field 'singleFixFlag'"), R.id.single_fix_flag, "field 'singleFixFlag'");
        target.tvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
        target.scoreArea = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.score_area, "field 'scoreArea'"), R.id.score_area, "field 'scoreArea'");
        target.tvAwayTeamName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'"), R.id.tv_away_team_name, "field 'tvAwayTeamName'");
        // Both prediction fields need the custom RadiusTextView, so the layout must declare that
        // view type for these two ids or the cast fails.
        target.tvPrediction1 = (RadiusTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prediction_1, "field 'tvPrediction1'"), R.id.tv_prediction_1, "field 'tvPrediction1'");
        target.tvPrediction2 = (RadiusTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prediction_2, "field 'tvPrediction2'"), R.id.tv_prediction_2, "field 'tvPrediction2'");
        target.forecastContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.forecast_content, "field 'forecastContent'"), R.id.forecast_content, "field 'forecastContent'");
        target.noForecastContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_forecast_content, "field 'noForecastContent'"), R.id.no_forecast_content, "field 'noForecastContent'");
        target.tvA = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_a, "field 'tvA'"), R.id.tv_a, "field 'tvA'");
        target.tvH = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_h, "field 'tvH'"), R.id.tv_h, "field 'tvH'");

    }

    /**
     * Clearing the fields lets the holder drop its references into the row's view hierarchy;
     * reading any field after this throws until bind runs again.
     */
    @Override
    public void unbind(T target) {

        target.view = null;
        target.tvMatchId = null;
        target.tvMatchType = null;
        target.linearLayout = null;
        target.tvHomeTeamName = null;
        target.remindFlag = null;
        target.singleFixFlag = null;
        target.tvScore = null;
        target.scoreArea = null;
        target.tvAwayTeamName = null;
        target.tvPrediction1 = null;
        target.tvPrediction2 = null;
        target.forecastContent = null;
        target.noForecastContent = null;
        target.tvA = null;
        target.tvH = null;

    }
}
