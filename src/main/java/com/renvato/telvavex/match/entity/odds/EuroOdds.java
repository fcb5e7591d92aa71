/*
 * Maps one row of European odds JSON with win, draw and lose columns, each carrying a current
 * value, a start value, a change string, an index, a ratio and a one-hour value. It exposes the
 * three outcomes to ExOdds callers as slots 1, 2 and 3 in win, draw, lose order, and fills all
 * nine value and change getters. KellyOdds inherits every field here and changes only which column
 * feeds the current-value slots.
 */
package com.renvato.telvavex.match.entity.odds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// 欧赔
public class EuroOdds extends ExOdds {
    @Expose
    @SerializedName("data_id")
    public Integer dataId;

    @Expose
    @SerializedName("order")
    public Integer order;

    @Expose
    @SerializedName("per")
    public String per;

    @Expose
    @SerializedName("area")
    public String area;

    @Expose
    @SerializedName("cn_id")
    public Integer cnId;

    @Expose
    @SerializedName("cn")
    public String cn;

    @Expose
    @SerializedName("win")
    public Double win;

    @Expose
    @SerializedName("win_change")
    public String winChange;

    @Expose
    @SerializedName("draw")
    public Double draw;

    @Expose
    @SerializedName("draw_change")
    public String drawChange;

    @Expose
    @SerializedName("lose")
    public Double lose;

    @Expose
    @SerializedName("lose_change")
    public String loseChange;

    @Expose
    @SerializedName("win_s")
    public Double winS;

    @Expose
    @SerializedName("draw_s")
    public Double drawS;

    @Expose
    @SerializedName("lose_s")
    public Double loseS;

    @Expose
    @SerializedName("win_index")
    public Double winIndex;

    @Expose
    @SerializedName("draw_index")
    public Double drawIndex;

    @Expose
    @SerializedName("lose_index")
    public Double loseIndex;

    /**
     * The ratio columns are Strings while the index and one-hour columns are Doubles, so ratios
     * need parsing before any arithmetic.
     */
    @Expose
    @SerializedName("win_ratio")
    public String winRatio;

    @Expose
    @SerializedName("draw_ratio")
    public String drawRatio;

    @Expose
    @SerializedName("lose_ratio")
    public String loseRatio;

    @Expose
    @SerializedName("win_one_hour")
    public Double winOneHour;

    @Expose
    @SerializedName("draw_one_hour")
    public Double drawOneHour;

    @Expose
    @SerializedName("lose_one_hour")
    public Double loseOneHour;

    @Expose
    @SerializedName("last_updated")
    public String lastUpdated;

    @Override
    public String getCompanyName() {
        return cn;
    }

    @Override
    public Double getOdds1Start() {
        return winS;
    }

    @Override
    public Double getOdds2Start() {
        return drawS;
    }

    @Override
    public Double getOdds3Start() {
        return loseS;
    }

    @Override
    public Double getOdds1() {
        return win;
    }

    @Override
    public Double getOdds2() {
        return draw;
    }

    @Override
    public Double getOdds3() {
        return lose;
    }

    @Override
    public String getOdds1Change() {
        return winChange;
    }

    @Override
    public String getOdds2Change() {
        return drawChange;
    }

    @Override
    public String getOdds3Change() {
        return loseChange;
    }
}
