/*
 * Binds the thirteen child views of a forecast panel to ForecastHolder's fields and sets them all
 * to null in unbind. Here source is the root view the holder passes to ButterKnife.bind.
 */
package com.renvato.telvavex.forecast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.CircularProgressBar;

public class ForecastHolder$$ViewBinder<T extends ForecastHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, which fails and names the quoted field if the id is
        // missing. So every one of these ids must exist under source.
        View view;
        view = finder.findRequiredView(source, R.id.hit, "field 'hit'");
        target.hit = finder.castView(view, R.id.hit, "field 'hit'");
        view = finder.findRequiredView(source, R.id.img_has_hit_prediction_1, "field 'imgHasHitPrediction1'");
        target.imgHasHitPrediction1 = finder.castView(view, R.id.img_has_hit_prediction_1, "field 'imgHasHitPrediction1'");
        view = finder.findRequiredView(source, R.id.tv_prediction_1, "field 'tvPrediction1'");
        target.tvPrediction1 = finder.castView(view, R.id.tv_prediction_1, "field 'tvPrediction1'");
        view = finder.findRequiredView(source, R.id.img_has_hit_prediction_2, "field 'imgHasHitPrediction2'");
        target.imgHasHitPrediction2 = finder.castView(view, R.id.img_has_hit_prediction_2, "field 'imgHasHitPrediction2'");
        view = finder.findRequiredView(source, R.id.tv_prediction_2, "field 'tvPrediction2'");
        target.tvPrediction2 = finder.castView(view, R.id.tv_prediction_2, "field 'tvPrediction2'");
        view = finder.findRequiredView(source, R.id.forecast_rate, "field 'forecastRateView'");
        // forecastRateView is declared as a plain View, so the found view is assigned directly
        // without castView. forecastContainer, forecastContent and noForecastContent below are
        // handled the same way.
        target.forecastRateView = view;
        view = finder.findRequiredView(source, R.id.tv_forecast_name, "field 'forecastName'");
        target.forecastName = finder.castView(view, R.id.tv_forecast_name, "field 'forecastName'");
        view = finder.findRequiredView(source, R.id.circularProgressBar, "field 'circularProgressBar'");
        // castView casts to the field's declared type, here CircularProgressBar, so the layout
        // must use that class for this id.
        target.circularProgressBar = finder.castView(view, R.id.circularProgressBar, "field 'circularProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_forecast_hit_rate, "field 'tvForecastHitRate'");
        target.tvForecastHitRate = finder.castView(view, R.id.tv_forecast_hit_rate, "field 'tvForecastHitRate'");
        view = finder.findRequiredView(source, R.id.forecast_container, "field 'forecastContainer'");
        target.forecastContainer = view;
        view = finder.findRequiredView(source, R.id.forecast_content, "field 'forecastContent'");
        target.forecastContent = view;
        view = finder.findRequiredView(source, R.id.forecast_blur, "field 'forecastBlur'");
        target.forecastBlur = finder.castView(view, R.id.forecast_blur, "field 'forecastBlur'");
        view = finder.findRequiredView(source, R.id.no_forecast_content, "field 'noForecastContent'");
        target.noForecastContent = view;
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind set, so the holder keeps no views after it is
        // unbound.
        target.hit = null;
        target.imgHasHitPrediction1 = null;
        target.tvPrediction1 = null;
        target.imgHasHitPrediction2 = null;
        target.tvPrediction2 = null;
        target.forecastRateView = null;
        target.forecastName = null;
        target.circularProgressBar = null;
        target.tvForecastHitRate = null;
        target.forecastContainer = null;
        target.forecastContent = null;
        target.forecastBlur = null;
        target.noForecastContent = null;
    }
}
