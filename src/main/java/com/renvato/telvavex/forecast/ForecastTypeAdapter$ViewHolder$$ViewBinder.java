/*
 * Finds the five views of one ForecastTypeAdapter row by resource id and stores them in the row's
 * ViewHolder. unbind nulls them again. A missing id makes findRequiredView fail, naming the field
 * from its description string.
 */
package com.renvato.telvavex.forecast;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ForecastTypeAdapter$ViewHolder$$ViewBinder<T extends ForecastTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_forecast_name, "field 'tvForecastName'");
    target.tvForecastName = finder.castView(view, R.id.tv_forecast_name, "field 'tvForecastName'");
    view = finder.findRequiredView(source, R.id.tv_forecast_hit_rate, "field 'tvForecastHitRate'");
    target.tvForecastHitRate = finder.castView(view, R.id.tv_forecast_hit_rate, "field 'tvForecastHitRate'");
    view = finder.findRequiredView(source, R.id.img_new_flag, "field 'imgNewFlag'");
    target.imgNewFlag = finder.castView(view, R.id.img_new_flag, "field 'imgNewFlag'");
    // noResult and result are plain View fields, so they are stored without a castView step.
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = view;
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = view;
  }

  @Override
  public void unbind(T target) {
    target.tvForecastName = null;
    target.tvForecastHitRate = null;
    target.imgNewFlag = null;
    target.noResult = null;
    target.result = null;
  }
}
