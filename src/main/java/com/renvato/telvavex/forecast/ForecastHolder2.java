/*
 * Fills one forecast row of a ticket from a TicketInfo. The constructor binds the row's views
 * through ButterKnife, so the view fields are usable only after it has run. setData first decides
 * whether the row container shows at all, then fills in the author, forecast type and odds. It
 * then chooses which of the hidden-content view, the hit marker or the confidence stars appears,
 * from the ticket's pay, purchase, end and forecast state and from whether a user is logged in.
 * getView hands back the root view the holder was built on.
 */
package com.renvato.telvavex.forecast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.hedgehog.ratingbar.RatingBar;

public class ForecastHolder2 {

    Context context;
    @Bind(R.id.forecast_hide_rate)
    View forecasthideRate;
    @Bind(R.id.cannot_look)
    TextView cannotLook;
    @Bind(R.id.forecast_confidence)
    RatingBar ratingBar;

    View rootView;

    public ForecastHolder2(View view) {
        rootView = view;
        this.context = view.getContext();
        // Binding has to come before any setData call, because every @Bind field stays null until
        // then.
        ButterKnife.bind(this, view);
        hotIcon = context.getResources().getDrawable(R.drawable.ic_hot);
    }


    @Bind(R.id.author_area)
    View authorArea;
    @Bind(R.id.hit)
    ImageView hit;

    @Bind(R.id.forecast_rate)
    View forecastRate;
    @Bind(R.id.forecast_odds)
    TextView forecastOdds;
    @Bind(R.id.forecast_algorithm)
    TextView forecastAlgorithm;
    @Bind(R.id.forecast_type)
    TextView forecastType;
    @Bind(R.id.ticket_forecast)
    View container;

    Drawable hotIcon;

    public void setData(final TicketInfo ticketInfo) {

        // Only single-match tickets whose play_type is not "bk" get these rules. A free ticket
        // shows until it ends. A paid one shows only when it is bought and not ended. play_type
        // must be non-null, or equals throws.
        if(!ticketInfo.play_type.equals("bk") && ticketInfo.isSingleMatch()) {
            if(!ticketInfo.isNeedPay()) {
                container.setVisibility(ticketInfo.isEnd()?View.GONE:View.VISIBLE);//不需要付费已结束的不显示
            } else {
                container.setVisibility(ticketInfo.isBuy() && !ticketInfo.isEnd()?View.VISIBLE:View.GONE);// 需要付费的买过并且没结束才显示
            }
            // An ended single-match ticket returns here, so the rest of the row's views keep
            // whatever they showed before.
            if (ticketInfo.isEnd()) { // 单场 已结束不显示
                return;
            }
        } else {
            // Every other ticket is shown.
            container.setVisibility(View.VISIBLE);
        }

        // Inside AlgorithmActivity the row shows no triangle and, below, takes no author click,
        // since the user is already on that screen.
        Drawable triangle = context instanceof AlgorithmActivity?null:context.getResources().getDrawable(R.drawable.ic_triangle);
        forecastAlgorithm.setText(ticketInfo.author);
        if(context instanceof AlgorithmActivity) {
            authorArea.setOnClickListener(null);
        } else {
            // From any other screen, tapping the author area opens AlgorithmActivity, with the
            // author passed as both arguments.
            authorArea.setOnClickListener(v -> AlgorithmActivity.start(context, ticketInfo.author, ticketInfo.author));
        }

        // Paid but not bought: the type stays visible, the odds are masked, and both the stars and
        // the hit marker give way to the hide-rate view.
        if (ticketInfo.isNeedPay() && !(ticketInfo.isBuy())) { // 需要付费并且没购买

            forecastType.setText(ticketInfo.getForecastType());
            forecastOdds.setText(R.string.forecast_hide_content);
            forecastRate.setVisibility(View.GONE);
            hit.setVisibility(View.GONE);
            forecasthideRate.setVisibility(View.VISIBLE);

        } else { // 不需要付费或已经购买
            // The triangle is attached only on this branch, so paid, unbought rows never get it.
            forecastAlgorithm.setCompoundDrawablesWithIntrinsicBounds(null, null, triangle, null);
            if (ticketInfo.hasForecast() || ticketInfo.isEnd()) {  // 结果是否已经预测
                forecasthideRate.setVisibility(View.GONE);
                if (ticketInfo.isEnd()) {
                    hit.setSelected(ticketInfo.isRight == 1);
                    forecastRate.setVisibility(View.GONE);
                    hit.setVisibility(View.VISIBLE);
                } else {// 还没结束的显示信心指数
                    // ratio is scaled onto five stars. For example, a ratio of 80 gives 80 * 5 /
                    // 100 = 4.0 stars, and 100 gives 5.
                    float val = ticketInfo.ratio * 5.0f / 100;
                    ratingBar.setStar(val);
                    forecastRate.setVisibility(View.VISIBLE);
                    hit.setVisibility(View.GONE);
                }
                forecastType.setText(ticketInfo.getForecastType());
                // Logged-out users see masked odds and the cannot-look notice until the match
                // ends. After that, the odds show to everyone.
                if(User.getCurrentUser() == null && !ticketInfo.isEnd()) { // 未登录隐藏 已结束的能直接显示
                    forecastOdds.setText(R.string.forecast_hide_content);
                    cannotLook.setVisibility(View.VISIBLE);
                    ratingBar.setVisibility(View.GONE);
                } else { // 已登录或已结束
                    forecastOdds.setText(ticketInfo.getRateInfo());
                    cannotLook.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.VISIBLE);
                }
                // A correct, ended forecast replaces the odds text with finalRate to two decimals.
                // For example, 1.856 shows as "1.86".
                if(ticketInfo.isEnd() && ticketInfo.isRight == 1) {
                    forecastOdds.setText(String.format("%.2f", ticketInfo.finalRate));
                }
            } else { // 还没有预测的隐藏
                // With no forecast yet, even the author name is masked and its drawable cleared.
                // ratingBar and cannotLook keep their previous visibility.
                forecastType.setText(R.string.forecast_hide_content);
                forecastOdds.setText(R.string.forecast_hide_content);
                forecastAlgorithm.setText(R.string.forecast_hide_content);
                forecastAlgorithm.setCompoundDrawables(null, null, null, null);
                forecastRate.setVisibility(View.GONE);
                hit.setVisibility(View.GONE);
                forecasthideRate.setVisibility(View.VISIBLE);
            }
        }
    }

    public View getView() {
        return rootView;
    }
}
