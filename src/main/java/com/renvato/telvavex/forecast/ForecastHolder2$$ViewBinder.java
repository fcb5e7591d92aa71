/*
 * Looks up each view that ForecastHolder2 needs, by resource id, under the source view and stores
 * it in the matching holder field. unbind clears the same fields again. findRequiredView fails
 * when an id is absent and uses the description string to name the field, so every one of these
 * ids must exist in the bound layout.
 */
package com.renvato.telvavex.forecast;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ForecastHolder2$$ViewBinder<T extends com.renvato.telvavex.forecast.ForecastHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // container, forecastRate, authorArea and forecasthideRate are plain View fields, so they are
    // stored as found. The other fields go through castView so the view fits their TextView,
    // ImageView or RatingBar type.
    view = finder.findRequiredView(source, R.id.ticket_forecast, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.forecast_type, "field 'forecastType'");
    target.forecastType = finder.castView(view, R.id.forecast_type, "field 'forecastType'");
    view = finder.findRequiredView(source, R.id.forecast_algorithm, "field 'forecastAlgorithm'");
    target.forecastAlgorithm = finder.castView(view, R.id.forecast_algorithm, "field 'forecastAlgorithm'");
    view = finder.findRequiredView(source, R.id.forecast_odds, "field 'forecastOdds'");
    target.forecastOdds = finder.castView(view, R.id.forecast_odds, "field 'forecastOdds'");
    view = finder.findRequiredView(source, R.id.forecast_rate, "field 'forecastRate'");
    target.forecastRate = view;
    view = finder.findRequiredView(source, R.id.hit, "field 'hit'");
    target.hit = finder.castView(view, R.id.hit, "field 'hit'");
    view = finder.findRequiredView(source, R.id.author_area, "field 'authorArea'");
    target.authorArea = view;
    // The forecast_confidence id fills the ratingBar field, and the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.forecast_confidence, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.forecast_confidence, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.forecast_hide_rate, "field 'forecasthideRate'");
    target.forecasthideRate = view;
    view = finder.findRequiredView(source, R.id.cannot_look, "field 'cannotLook'");
    target.cannotLook = finder.castView(view, R.id.cannot_look, "field 'cannotLook'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is set back to null, so the holder keeps no reference into the
    // released view tree.
    target.container = null;
    target.forecastType = null;
    target.forecastAlgorithm = null;
    target.forecastOdds = null;
    target.forecastRate = null;
    target.hit = null;
    target.authorArea = null;
    target.ratingBar = null;
    target.forecasthideRate = null;
    target.cannotLook = null;
  }
}
