/*
 * Fills one match row from a Match and the ticket it belongs to. The constructor binds the view
 * fields once, and bind(match, info) then sets the flags, team names, score, the two prediction
 * chips, the forecast panel and the row click target. A ticket play_type of "bk" switches to the
 * basketball layout: team order is swapped, the A/H labels are shown, and the chips are coloured
 * from info.isRight. Other tickets colour each chip from the match's own hit flags and add a tick
 * or cross icon. Most conditions set both outcomes explicitly so that a reused row does not keep
 * the previous match's look.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.Constant;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.ui.RadiusTextView;
import com.renvato.telvavex.user.LoginActivity;

public class TickMatchHolder {

    /**
     * The whole row container; bind installs the row click listener on it.
     */
    @Bind(R.id.match_container)
    View view;
    @Bind(R.id.tv_match_id)
    TextView tvMatchId;
    @Bind(R.id.tv_match_type)
    TextView tvMatchType;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.tv_home_team_name)
    TextView tvHomeTeamName;
    @Bind(R.id.remind_flag)
    TextView remindFlag;
    @Bind(R.id.single_fix_flag)
    TextView singleFixFlag;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.score_area)
    FrameLayout scoreArea;
    @Bind(R.id.tv_away_team_name)
    TextView tvAwayTeamName;
    /**
     * The two prediction chips; which text each one carries depends on the ticket and match play
     * types in bind.
     */
    @Bind(R.id.tv_prediction_1)
    RadiusTextView tvPrediction1;
    @Bind(R.id.tv_prediction_2)
    RadiusTextView tvPrediction2;
    @Bind(R.id.forecast_content)
    LinearLayout forecastContent;
    @Bind(R.id.no_forecast_content)
    TextView noForecastContent;
    /**
     * Labels shown only on the basketball path, next to the swapped team names.
     */
    @Bind(R.id.tv_a)
    TextView tvA;
    @Bind(R.id.tv_h)
    TextView tvH;

    /**
     * Taken from the row view; used for drawables, analytics events and starting activities.
     */
    Context context;

    /**
     * The view passed in must contain every bound id, because all of them are required by the
     * binder.
     */
    public TickMatchHolder(View view) {
        ButterKnife.bind(this,view);
        context = view.getContext();
    }

    /**
     * info is read before any null check (play_type at the next branch), so callers must pass a
     * non-null ticket.
     */
    public void bind(final Match match, @NonNull TicketInfo info) {
        tvMatchId.setText(match.num);

        // The remind and single-fix flags replace the score only when the game has not ended, has
        // at least one flag, and is not live with a non-empty live result; for example, a live
        // match showing "1:0" with a reminder shows the score and hides the flags.
        if (!match.bkIsEnd() && (match.isSingleFix() || match.isHasRemind())&& !(match.isLiveProgress() && !match.getLiveResult().isEmpty())) {
            tvScore.setVisibility(View.GONE);
            remindFlag.setVisibility(match.isHasRemind() ? View.VISIBLE : View.GONE);
            singleFixFlag.setVisibility(match.isSingleFix() ? View.VISIBLE : View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            remindFlag.setVisibility(View.GONE);
            singleFixFlag.setVisibility(View.GONE);
        }

        if (!info.play_type.equals("bk")) {
            tvHomeTeamName.setText(match.homeTeamName);
            tvAwayTeamName.setText(match.awayTeamName);

            tvScore.setText(match.getResultString());


            tvA.setVisibility(View.GONE);
            tvH.setVisibility(View.GONE);
        }else {
            // basketball lists the away team first
            tvHomeTeamName.setText(match.awayTeamName);
            tvAwayTeamName.setText(match.homeTeamName);
            tvScore.setText(match.getBkResultString());
            tvA.setVisibility(View.VISIBLE);
            tvH.setVisibility(View.VISIBLE);
        }

        // The style precedence is finished first, then live with a result, then not finished;
        // TextViewCompat applies the style on older API levels as well.
        if (match.bkIsEnd()) {
            TextViewCompat.setTextAppearance(tvScore, R.style.Match_Finish);
        } else if (match.isLiveProgress() && !match.getLiveResult().isEmpty()) {
            TextViewCompat.setTextAppearance(tvScore, R.style.Match_Playing);
        } else {
            TextViewCompat.setTextAppearance(tvScore, R.style.Match_Not_Finish);
        }

        // On the non-basketball path each chip is judged separately, and only once isEnd() holds:
        // a hit gets the tick and the primary colour, a miss gets the cross and the not-hit
        // colour.
        if (!info.play_type.equals("bk")) {
            Match.SimplePrediction prediction1 = match.getPrediction1();
            Match.SimplePrediction prediction2 = match.getPrediction2();

            // tvPrediction1 is never hidden here; only its text, icon and colour change when a
            // first prediction exists.
            if (prediction1 != null) {
                tvPrediction1.setText(prediction1.toString());
                if (match.isEnd()) {
                    if (match.isHit1()) {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_tick), null);
                        // RadiusTextView.setBackground is given a colour resource id rather than a
                        // Drawable.
                        tvPrediction1.setBackground(R.color.colorPrimary);
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_cross), null);
                        tvPrediction1.setBackground(R.color.match_prediction_not_hit);
                    }
                } else {
                    tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction1.setBackground(R.color.colorPrimary);
                }
            }

            if (prediction2 != null) {
                tvPrediction2.setText(prediction2.toString());
                if (match.isEnd()) {
                    if (!match.isHit2()) {
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_cross), null);
                        tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                    } else {
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_tick), null);
                        tvPrediction2.setBackground(R.color.colorPrimary);
                    }
                } else {
                    tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction2.setBackground(R.color.colorPrimary);
                }
                // The second chip is hidden when there is no second prediction, so the row shows a
                // single chip.
                tvPrediction2.setVisibility(View.VISIBLE);
            } else {
                tvPrediction2.setVisibility(View.GONE);
            }
        }else {
            // Inside the basketball path the layout is chosen by the match's own play_type, not
            // the ticket's, and no icons are drawn: the outcome is shown by colour alone.
            Match.SimplePrediction prediction1 = match.getPrediction1();
            Match.SimplePrediction prediction2 = match.getPrediction2();

            // For hdc and hilo, chip 1 shows match.fixedodds and chip 2 shows the first
            // prediction's text, so both chips describe one pick.
            if (match.play_type.equals("hdc") || match.play_type.equals("hilo")) {
                tvPrediction1.setText(match.fixedodds);
                if (prediction1 != null) {
                    tvPrediction2.setText(prediction1.toString());
                }
                tvPrediction2.setVisibility(View.VISIBLE);

                if (match.bkIsEnd()) {
                    // Only isRight == 1 counts as a hit; any other value, such as 0, paints both
                    // chips in the not-hit colour once the game has ended.
                    if (info.isRight == 1) {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.colorPrimary);

                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.colorPrimary);
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.match_prediction_not_hit);

                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                    }
                } else {
                    tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction1.setBackground(R.color.colorPrimary);

                    tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction2.setBackground(R.color.colorPrimary);
                }
            }else if (match.play_type.equals("mnl")) {
                if (prediction1 != null) {
                    tvPrediction1.setText(prediction1.toString());
                    if (match.bkIsEnd()) {
                        if (info.isRight == 1) {
                            tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction1.setBackground(R.color.colorPrimary);
                        } else {
                            tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction1.setBackground(R.color.match_prediction_not_hit);
                        }
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.colorPrimary);
                    }
                }

                if (prediction2 != null) {
                    tvPrediction2.setText(prediction2.toString());
                    if (match.bkIsEnd()) {
                        if (info.isRight != 1) {
                            tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                        } else {
                            tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            tvPrediction2.setBackground(R.color.colorPrimary);
                        }
                    } else {
                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.colorPrimary);
                    }
                    tvPrediction2.setVisibility(View.VISIBLE);
                } else {
                    tvPrediction2.setVisibility(View.GONE);
                }
            }else if (match.play_type.equals("wnm")) {
                // forecastResult is the key into both maps, giving a range for chip 1 and a label
                // for chip 2; if wnmTypeMap lacks the key, neither text is changed.
                if (Constant.wnmTypeMap.containsKey(match.forecastResult)) {
                    tvPrediction1.setText("" + Constant.wnmTypeRangeMap.get(match.forecastResult));
                    tvPrediction2.setText("" + Constant.wnmTypeMap.get(match.forecastResult));
                }
                tvPrediction2.setVisibility(View.VISIBLE);
                if (match.bkIsEnd()) {
                    if (info.isRight == 1) {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.colorPrimary);

                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.colorPrimary);
                    } else {
                        tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction1.setBackground(R.color.match_prediction_not_hit);

                        tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tvPrediction2.setBackground(R.color.match_prediction_not_hit);
                    }
                } else {
                    tvPrediction1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction1.setBackground(R.color.colorPrimary);

                    tvPrediction2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPrediction2.setBackground(R.color.colorPrimary);
                }
            }
        }

        // The league name goes into the match-type field for every play type.
        tvMatchType.setText(match.leagueName);
        // The forecast is open when the ticket needs no payment or has been bought; otherwise the
        // paid-lock notice replaces it.
        if (info == null || !info.isNeedPay() || info.isBuy()) {
            if (!match.hasPrediction()) {
                noForecastContent.setVisibility(View.VISIBLE);
                forecastContent.setVisibility(View.GONE);
                // Two-line "no recommendation yet" notice; it has no listener and opens nothing.
                noForecastContent.setText("暂无\n推荐");
                noForecastContent.setClickable(false);
                noForecastContent.setOnClickListener(null);
            } else if (User.getCurrentUser() == null) {
                if (match.bkIsEnd()){
                    noForecastContent.setVisibility(View.GONE);
                    forecastContent.setVisibility(View.VISIBLE);
                }else {
                    noForecastContent.setVisibility(View.VISIBLE);
                    forecastContent.setVisibility(View.GONE);
                    noForecastContent.setText("登录\n查看");
                    noForecastContent.setClickable(true);
                    noForecastContent.setOnClickListener(v -> LoginActivity.start(context));
                }

            }else {
                noForecastContent.setVisibility(View.GONE);
                forecastContent.setVisibility(View.VISIBLE);
            }
        } else {
            noForecastContent.setVisibility(View.VISIBLE);
            forecastContent.setVisibility(View.GONE);
            // Two-line "pay to view" notice for an unbought paid ticket.
            noForecastContent.setText("付费\n查看");
            noForecastContent.setClickable(false);
            // Setting a listener makes the notice clickable again, so tapping it logs the match
            // click and opens the match detail with this ticket.
            noForecastContent.setOnClickListener(v -> {
                AnalyticsManager.onEvent(context, "点击赛事", match.getAnalyticsInfo());
                MatchDetailActivity.start(context, match, info);
            });
        }

        // The listener is replaced on every bind, so a reused row opens the latest match.
        // Basketball tickets open the basketball module's detail by dataId, without an analytics
        // event; all others log the event first and then open MatchDetailActivity.
        view.setOnClickListener(v -> {
            if (info.play_type.equals("bk")){
                com.telvavex.basketballmodule.match.detail.MatchDetailActivity.start(context,String.valueOf(match.dataId));
            }else {
                AnalyticsManager.onEvent(context, "点击赛事", match.getAnalyticsInfo());
                MatchDetailActivity.start(context, match, info);
            }
        });


    }
}
