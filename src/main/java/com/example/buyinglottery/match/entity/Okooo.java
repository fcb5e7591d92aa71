/*
 * Holds result and rate strings read by Gson and turns coded result keys into display text through
 * one static label map.
 */
package com.example.buyinglottery.match.entity;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Okooo extends Model {



    @SerializedName("final_count")
    public String finalCount;
    @SerializedName("final_count_key")
    public String finalCountKey;
    @SerializedName("final_count_rate")
    public String finalCountRate;
    @SerializedName("final_result")
    public String finalResult;
    @SerializedName("final_result_key")
    public String finalResultKey;
    @SerializedName("final_result_rate")
    public String finalResultRate;
    @SerializedName("had_rate")
    public String hadRate;
    @SerializedName("had_result")
    public String hadResult;
    @SerializedName("had_result_key")
    public String hadResultKey;
    @SerializedName("half_final_result")
    public String halfFinalResult;
    @SerializedName("half_final_result_key")
    public String halfFinalResultKey;
    @SerializedName("half_final_result_rate")
    public String halfFinalResultRate;
    @SerializedName("hhad_rate")
    public String hhadRate;
    @SerializedName("hhad_result")
    public String hhadResult;
    @SerializedName("hhad_result_key")
    public String hhadResultKey;
    /**
     * This field has no annotation, so Gson matches the JSON key "fixedodds" by the field name.
     */
    public String fixedodds;

    // Maps result codes (h/d/a) to their display labels
    static HashMap<Character,String> resultLabels = new HashMap<>();

    static {
        resultLabels.put('h', "胜");
        resultLabels.put('d', "平");
        resultLabels.put('a', "负");

    }

    /**
     * Needs a key of exactly two characters, the first for the half result and the second for the
     * full result, so "hd" gives the h label followed by the d label. A null key or a key of any
     * other length returns an empty string.
     */
    public String getHalfFinalResultDesc() {
        if (halfFinalResultKey == null) {
            return "";
        }
        if (halfFinalResultKey.length() != 2) {
            return "";
        }
        char half = halfFinalResultKey.charAt(0);
        char full = halfFinalResultKey.charAt(1);
        return resultLabels.get(half) + resultLabels.get(full);
    }

    /**
     * Truncates fixedodds toward zero, so "-1.5" gives -1, and a null or unparsable value is
     * logged and leaves 0. The result is "(fo) " plus the label for the first character of
     * hhadResultKey, or just "(fo) " with its trailing space when that key is null or empty.
     */
    public String getSimpleHHadDesc() {

        int fo = 0;
        try {
           fo = (int) Float.parseFloat(fixedodds);
        }catch (Exception e) {
            LogUtils.e(e);
        }
        return TextUtils.isEmpty(hhadResultKey)? String.format("(%s) %s", fo,""):String.format("(%s) %s", fo,resultLabels.get(hhadResultKey.charAt(0)));
    }

}
