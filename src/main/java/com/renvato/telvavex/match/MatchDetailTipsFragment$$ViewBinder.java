/*
 * Looks up the six views the tips screen needs by id in the source view. Each one is cast to its
 * field's declared type and stored on the fragment. unbind clears the same six fields after the
 * base binder has cleared its own.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;
import com.renvato.telvavex.ui.RadiusTextView;
import com.hedgehog.ratingbar.RatingBar;

public class MatchDetailTipsFragment$$ViewBinder<T extends MatchDetailTipsFragment> extends BaseFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, so the fragment's inherited views are set before these.
        super.bind(finder, target, source);
        View view;
        // Each lookup fails with the quoted field name when its id is missing, so the layout must
        // contain all six ids.
        view = finder.findRequiredView(source, R.id.tips_container, "field 'tipsContainer'");
        target.tipsContainer = finder.castView(view, R.id.tips_container, "field 'tipsContainer'");
        view = finder.findRequiredView(source, R.id.forecast_container, "field 'forecastContainer'");
        target.forecastContainer = finder.castView(view, R.id.forecast_container, "field 'forecastContainer'");
        view = finder.findRequiredView(source, R.id.tv_prediction_1, "field 'tvPrediction1'");
        target.tvPrediction1 = finder.castView(view, R.id.tv_prediction_1, "field 'tvPrediction1'");
        view = finder.findRequiredView(source, R.id.tv_prediction_2, "field 'tvPrediction2'");
        target.tvPrediction2 = finder.castView(view, R.id.tv_prediction_2, "field 'tvPrediction2'");
        view = finder.findRequiredView(source, R.id.forecast_confidence, "field 'forecastConfidence'");
        target.forecastConfidence = finder.castView(view, R.id.forecast_confidence, "field 'forecastConfidence'");
        view = finder.findRequiredView(source, R.id.forecast_algorithm, "field 'forecastAlgorithm'");
        target.forecastAlgorithm = finder.castView(view, R.id.forecast_algorithm, "field 'forecastAlgorithm'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references once the view is gone. Code that reads them
        // later must check for null, as the fragment's UpdateUserEvent handler does.
        super.unbind(target);
        target.tipsContainer = null;
        target.forecastContainer = null;
        target.tvPrediction1 = null;
        target.tvPrediction2 = null;
        target.forecastConfidence = null;
        target.forecastAlgorithm = null;
    }
}
