/*
 * Maps one row of Asian odds JSON onto fields named by their @SerializedName keys and adapts it to
 * the three-slot ExOdds view, so callers can treat it like EuroOdds. Only slots 1 and 3 carry
 * data: slot 1 reads o1, o1S and o1Change, slot 3 reads o2, o2S and o2Change, and every slot-2
 * getter returns null.
 */
package com.renvato.telvavex.match.entity.odds;

import com.google.gson.annotations.SerializedName;

// 亚赔
public class AsianOdds extends ExOdds {

    @SerializedName("data_id")
    public Integer dataId;
    public Integer order;
    public String area;

    @SerializedName("cn_id")
    public Integer cnId;

    public String cn;
    public Double o1;

    @SerializedName("o1_change")
    public String o1Change;

    public Double o2;

    @SerializedName("o2_change")
    public String o2Change;

    /**
     * o3 and o3S are Strings, so unlike o1 and o2 they cannot come back through the Double-typed
     * ExOdds getters and must be read directly.
     */
    public String o3;
    public Integer h;
    public Integer a;
    public Integer d;

    @SerializedName("h_s")
    public Integer hS;

    @SerializedName("a_s")
    public Integer aS;

    @SerializedName("d_s")
    public Integer dS;

    @SerializedName("o1_index")
    public Integer o1Index;

    @SerializedName("o2_index")
    public Integer o2Index;

    @SerializedName("o1_one_hour")
    public Integer o1OneHour;

    @SerializedName("o2_one_hour")
    public Integer o2OneHour;

    @SerializedName("o1_ratio")
    public Double o1Ratio;

    @SerializedName("o2_ratio")
    public Double o2Ratio;

    @SerializedName("o1_s")
    public Double o1S;

    @SerializedName("o2_s")
    public Double o2S;

    @SerializedName("o3_s")
    public String o3S;

    @SerializedName("last_updated")
    public String lastUpdated;

    @Override
    public String getCompanyName() {
        return cn;
    }

    @Override
    public Double getOdds1Start() {
        return o1S;
    }

    @Override
    public Double getOdds2Start() {
        return null;
    }

    /**
     * Slot 3 is filled from the o2 fields, not o3; a caller looping over slots 1 to 3 must skip
     * the null at slot 2.
     */
    @Override
    public Double getOdds3Start() {
        return o2S;
    }

    @Override
    public Double getOdds1() {
        return o1;
    }

    @Override
    public Double getOdds2() {
        return null;
    }

    @Override
    public Double getOdds3() {
        return o2;
    }

    @Override
    public String getOdds1Change() {
        return o1Change;
    }

    @Override
    public String getOdds2Change() {
        return null;
    }

    @Override
    public String getOdds3Change() {
        return o2Change;
    }
}
