/*
 * Wraps an inflated forecast panel: the constructor binds its child views and resolves three text
 * colours once. setData then switches between the forecast panel and the empty-forecast panel for
 * a match. For a forecast, the private helpers colour and fill both prediction rows, and the rest
 * of setData sets the hit-rate ring, the algorithm link, the hit markers and a blur that hides the
 * content from a logged-out user before the match ends. getViewHeight and hide act on the whole
 * root view.
 */
package com.renvato.telvavex.forecast;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.Forecast;
import com.renvato.telvavex.match.entity.ForecastData;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.ui.CircularProgressBar;

public class ForecastHolder {

    @Bind(R.id.hit)
    ImageView hit;
    @Bind(R.id.img_has_hit_prediction_1)
    ImageView imgHasHitPrediction1;
    @Bind(R.id.tv_prediction_1)
    TextView tvPrediction1;
    @Bind(R.id.img_has_hit_prediction_2)
    ImageView imgHasHitPrediction2;
    @Bind(R.id.tv_prediction_2)
    TextView tvPrediction2;
    @Bind(R.id.forecast_rate)
    View forecastRateView;

    @Bind(R.id.tv_forecast_name)
    TextView forecastName;

    @Bind(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    @Bind(R.id.tv_forecast_hit_rate)
    TextView tvForecastHitRate;
    @Bind(R.id.forecast_container)
    View forecastContainer;

    @Bind(R.id.forecast_content)
    View forecastContent;

    @Bind(R.id.forecast_blur)
    TextView forecastBlur;

    @Bind(R.id.no_forecast_content)
    View noForecastContent;

    int hadColor;
    int noneColor;
    int hitColor;

    Context context;

    View rootView;


    int layoutId = R.layout.include_forecast_content;

    User currentUser;

    /**
     * rootView must already hold the bound ids, because ButterKnife.bind resolves them
     * immediately; its context also supplies the colour resources.
     */
    public ForecastHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        noneColor = context.getResources().getColor(R.color.forecast_none);
        hadColor = context.getResources().getColor(R.color.forecast_had);
        hitColor = context.getResources().getColor(R.color.forecast_hit);
    }

    /**
     * 设置预测
     */
    public void setData(final Match match) {
        // The current user is read on every call, so a login change takes effect the next time
        // data is set.
        currentUser = User.getCurrentUser();
        forecastContainer.setVisibility(View.VISIBLE);
        // A labelled block lets the empty case leave with break input, skipping all the filling
        // below.
        input:
        {
            //预测
            Forecast forecast = null;
            if (forecast == null || !forecast.hasForecast()) {
                forecastContainer.setVisibility(View.GONE);
                noForecastContent.setVisibility(View.VISIBLE);
                break input;
            }

            setForecastDataColor(match.isHit1(), forecast.getForecast1(), tvPrediction1);
            setForecastDataColor(match.isHit2(), forecast.getForecast2(), tvPrediction2);

            setForecastDataView(forecast.getForecast1(), tvPrediction1);
            setForecastDataView(forecast.getForecast2(), tvPrediction2);


            //进度条
            circularProgressBar.setProgress(forecast.ratio);

            // The ratio is shown with a smaller percent sign, and %% in the format yields the
            // literal %. For example, a ratio of 65 becomes 65 followed by a small %.
            tvForecastHitRate.setText(Html.fromHtml(String.format("<font>%s<small>%%</small></font>", forecast.ratio)));

            final Forecast finalForecast = forecast;
            final String typeName = forecast.getTypeName();
            if (TextUtils.isEmpty(typeName)) {
                forecastName.setText("");
                forecastName.setOnClickListener(null);
            } else {
                forecastName.setText(String.format("%s >>", typeName));
                forecastName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside an AlgorithmActivity the link does nothing, so the page does not
                        // reopen itself.
                        if (!(v.getContext() instanceof AlgorithmActivity)) {
                            AlgorithmActivity.start(v.getContext(), finalForecast.type, typeName);
                        }
                    }
                });
            }

            // INVISIBLE rather than GONE keeps the space of both views, so the layout does not
            // shift when a match ends.
            if (match.isEnd()) {
                hit.setVisibility(View.VISIBLE);
                forecastRateView.setVisibility(View.INVISIBLE);
            } else {
                hit.setVisibility(View.INVISIBLE);
                forecastRateView.setVisibility(View.VISIBLE);
            }
            // The overall hit marker is selected when either prediction hit.
            hit.setSelected(match.isHit1() || match.isHit2());

            imgHasHitPrediction1.setSelected(match.isHit1());
            imgHasHitPrediction2.setSelected(match.isHit2());

            // The content is hidden behind the blur text only for a logged-out user on an
            // unfinished match; ended matches show to everyone.
            if (currentUser == null && !match.isEnd()) {
                forecastContent.setVisibility(View.INVISIBLE);
                forecastBlur.setVisibility(View.VISIBLE);
            } else {
                forecastContent.setVisibility(View.VISIBLE);
                forecastBlur.setVisibility(View.INVISIBLE);
            }

            forecastContainer.setVisibility(View.VISIBLE);
            noForecastContent.setVisibility(View.GONE);

        }


    }

    private void setForecastDataView(ForecastData mBdData, TextView textView) {
        if (mBdData != null) {
            textView.setText(mBdData.getContent());
        } else {
            // A dash placeholder stands in for a missing prediction.
            textView.setText("—/—");
        }
    }

    /**
     * A hit gets hitColor whatever the data is. Otherwise present data gets hadColor and missing
     * data gets noneColor.
     */
    private void setForecastDataColor(boolean hasHit, ForecastData mBdData, TextView textView) {
        if (hasHit) {
            textView.setTextColor(hitColor);
        } else {
            if (mBdData != null) {
                textView.setTextColor(hadColor);
            } else {
                textView.setTextColor(noneColor);
            }
        }
    }

    public int getViewHeight() {
        return rootView.getHeight();
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }
}
