/*
 * Renders one match's odds block, switching between two layouts depending on whether the match has
 * ended. For an unfinished match it shows four labelled columns in two rows of prices, taken from
 * the had and hhad odds. It also highlights the cells matching the signed-in user's predictions.
 * For an ended match it shows five columns of result descriptions with their rates from
 * match.okooo, and hides the second row. Each setData call first sets container and hit visibility
 * and clears old highlights, so a holder can be redrawn for a different match.
 */
package com.renvato.telvavex.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.Constant;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.OddsData;
import com.renvato.telvavex.match.entity.Okooo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.ui.OddsTextView;

/**
 * The constructor binds the views of one inflated layout; setData can then be called any number of
 * times on the same holder.
 */
public class OddsViewHolder {

    /**
     * HTML font templates in which the value text replaces %s.
     */
    private static final String FORMAT_NORMAL = "<font color='#999999'>%s</font>";
    private static final String FORMAT_POSITIVE = "<font color='#BA4734'>%s</font>";
    private static final String FORMAT_NEGATIVE = "<font color='#4ABA37'>%s</font>";

    /**
     * Background passed to a value cell whose outcome matches one of the user's predictions.
     */
    private static final int SELECT_DRAWABLE_RES_ID = R.drawable.selector_match_odds_value;

    /**
     * Selects which of an OddsData's h, d or a prices setOddsTextView prints.
     */
    private static final int TYPE_H = 1;
    private static final int TYPE_D = 2;
    private static final int TYPE_A = 3;

    @Bind(R.id.ticket_odds) View container;

    @Bind(R.id.odds1_name) TextView odds1Name;
    @Bind(R.id.odds2_name) TextView odds2Name;
    @Bind(R.id.odds3_name) TextView odds3Name;
    @Bind(R.id.odds4_name) TextView odds4Name;
    @Bind(R.id.odds5_name) TextView odds5Name;

    @Bind(R.id.odds1_value) OddsTextView odds1Value;
    @Bind(R.id.odds2_value) OddsTextView odds2Value;
    @Bind(R.id.odds3_value) OddsTextView odds3Value;
    @Bind(R.id.odds4_value) OddsTextView odds4Value;
    @Bind(R.id.odds5_value) OddsTextView odds5Value;

    @Bind(R.id.odds1_value_2) OddsTextView odds1Value2;
    @Bind(R.id.odds2_value_2) OddsTextView odds2Value2;
    @Bind(R.id.odds3_value_2) OddsTextView odds3Value2;
    @Bind(R.id.odds4_value_2) OddsTextView odds4Value2;
    @Bind(R.id.odds5_value_2) OddsTextView odds5Value2;

    /**
     * Selected when either prediction hit, and shown only for an ended match that has a
     * prediction.
     */
    @Bind(R.id.odds_hit) View hit;

    public OddsViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public void setData(Match match) {
        setData(match, false);
    }

    /**
     * With showNotSung false, only ended matches are drawn: for any other match the container is
     * hidden and the method returns here. With true, both branches below can run.
     */
    public void setData(Match match, boolean showNotSung) {
        if(!showNotSung) {
            container.setVisibility(match.isEnd() ? View.VISIBLE : View.GONE);
            if(!match.isEnd()) return;
        }

        // Needed because the showNotSung path skips the visibility assignment above, and a reused
        // holder may still be hidden.
        container.setVisibility(View.VISIBLE);

        // For an unfinished match the badge stays hidden even if it is selected, because
        // visibility also requires isEnd and hasPrediction.
        hit.setSelected(match.isHit1() || match.isHit2());
        hit.setVisibility(match.isEnd() && match.hasPrediction() && hit.isSelected() ? View.VISIBLE : View.GONE);

        // Highlights left from the match previously drawn in this holder must be removed before
        // new predictions are marked.
        clearSelect();

        if (!match.isEnd()) {
            // != 完场
            odds5Name.setVisibility(View.GONE);
            odds5Value.setVisibility(View.GONE);
            odds5Value2.setVisibility(View.GONE);

            odds1Name.setText("让球");
            odds2Name.setText("主胜");
            odds3Name.setText("平");
            odds4Name.setText("主负");

            // The first row reads match.odds.had and the second reads hhad; the first column of
            // each shows the fixed-odds text, and the others show the h, d and a prices.
            setFixTextView(odds1Value, match.odds.had);
            setOddsTextView(odds2Value, match.odds.had, TYPE_H);
            setOddsTextView(odds3Value, match.odds.had, TYPE_D);
            setOddsTextView(odds4Value, match.odds.had, TYPE_A);

            setFixTextView(odds1Value2, match.odds.hhad);
            setOddsTextView(odds2Value2, match.odds.hhad, TYPE_H);
            setOddsTextView(odds3Value2, match.odds.hhad, TYPE_D);
            setOddsTextView(odds4Value2, match.odds.hhad, TYPE_A);

            // Highlights are drawn only when a user is signed in; each of the two predictions can
            // mark at most one cell.
            if (User.getCurrentUser() != null) {
                setPredictionSelect(match.getPrediction1());
                setPredictionSelect(match.getPrediction2());
            }
        } else {
            // == 完场
            odds5Name.setVisibility(View.VISIBLE);
            odds5Value.setVisibility(View.VISIBLE);
            odds5Value2.setVisibility(View.VISIBLE);

            Okooo okooo = match.okooo;
            // hadResultKey is mapped to a label through Constant.specificTypeMap; a missing or
            // empty label shows as a dash.
            String s = Constant.specificTypeMap.get(okooo.hadResultKey);
            odds1Name.setText(TextUtils.isEmpty(s) ? "——" : s);
            odds2Name.setText(okooo.getSimpleHHadDesc());
            // A score such as "2-1" is displayed as "2:1"; a null result gives empty text.
            odds3Name.setText(okooo.finalResult != null ? okooo.finalResult.replace("-", ":") : "");
            odds4Name.setText(String.format("%s球", okooo.finalCount));
            odds5Name.setText(okooo.getHalfFinalResultDesc());

            // A rate of exactly "0.0" shows as a dash and null as empty text; "1.85" stays "1.85".
            odds1Value.setText(okooo.hadRate != null ? (okooo.hadRate.equals("0.0") ? "——" : okooo.hadRate) : "");
            odds2Value.setText(okooo.hhadRate != null ? (okooo.hhadRate.equals("0.0") ? "——" : okooo.hhadRate) : "");
            odds3Value.setText(okooo.finalResultRate);
            odds4Value.setText(okooo.finalCountRate);
            odds5Value.setText(okooo.halfFinalResultRate);

            // The second row is emptied and hidden because an ended match has one row of rates.
            // setOddsTextView and setFixTextView make these cells visible again when an unfinished
            // match with fixed odds is drawn later.
            odds1Value2.setText("");
            odds2Value2.setText("");
            odds3Value2.setText("");
            odds4Value2.setText("");
            odds5Value2.setText("");

            odds1Value2.setVisibility(View.GONE);
            odds2Value2.setVisibility(View.GONE);
            odds3Value2.setVisibility(View.GONE);
            odds4Value2.setVisibility(View.GONE);
            odds5Value2.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a prediction type code to the cell to highlight: h, d and a in the first row, h_h, h_d
     * and h_a in the second. A null prediction or any other code marks nothing. prediction.type
     * must not be null, since switching on a null String throws NullPointerException.
     */
    private void setPredictionSelect(Match.SimplePrediction prediction) {
        if (prediction == null) return;
        switch (prediction.type) {
            case "h":
                odds2Value.setBackgroundDrawableResId(SELECT_DRAWABLE_RES_ID);
                break;
            case "d":
                odds3Value.setBackgroundDrawableResId(SELECT_DRAWABLE_RES_ID);
                break;
            case "a":
                odds4Value.setBackgroundDrawableResId(SELECT_DRAWABLE_RES_ID);
                break;
            case "h_h":
                odds2Value2.setBackgroundDrawableResId(SELECT_DRAWABLE_RES_ID);
                break;
            case "h_d":
                odds3Value2.setBackgroundDrawableResId(SELECT_DRAWABLE_RES_ID);
                break;
            case "h_a":
                odds4Value2.setBackgroundDrawableResId(SELECT_DRAWABLE_RES_ID);
                break;
        }
    }

    /**
     * When fixedodds is null the cell shows a dash and keeps its current visibility. Otherwise the
     * cell is made visible and the chosen price is printed with two decimals in the default
     * locale, so h = 1.5f gives "1.50". An unrecognised type prints 0.00.
     */
    private void setOddsTextView(TextView float_value, OddsData oddsData, int type) {
        if (oddsData.fixedodds == null) {
            float_value.setText("——");
        } else {
            float_value.setVisibility(View.VISIBLE);

            float odds = 0;

            switch (type) {
                case TYPE_H:
                    odds = oddsData.h;
                    break;
                case TYPE_D:
                    odds = oddsData.d;
                    break;
                case TYPE_A:
                    odds = oddsData.a;
                    break;
            }

            float_value.setText(String.format("%.2f", odds));
        }
    }

    /**
     * Follows the same null rule as setOddsTextView, but prints the OddsData's fixed-odds string
     * instead of a price.
     */
    private void setFixTextView(TextView text_value, OddsData oddsData) {
        if (oddsData.fixedodds == null) {
            text_value.setText("——");
        } else {
            text_value.setVisibility(View.VISIBLE);
            text_value.setText(oddsData.getFixedOddsString());
        }
    }


    /**
     * Passes 0 to every cell of columns two to five in both rows; the first column is never
     * highlighted by setPredictionSelect, so it is not reset.
     */
    private void clearSelect() {
        odds2Value.setBackgroundDrawableResId(0);
        odds3Value.setBackgroundDrawableResId(0);
        odds4Value.setBackgroundDrawableResId(0);
        odds5Value.setBackgroundDrawableResId(0);

        odds2Value2.setBackgroundDrawableResId(0);
        odds3Value2.setBackgroundDrawableResId(0);
        odds4Value2.setBackgroundDrawableResId(0);
        odds5Value2.setBackgroundDrawableResId(0);
    }
}
