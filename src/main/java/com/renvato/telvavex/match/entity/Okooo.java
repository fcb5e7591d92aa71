/*
 * Holds third-party result data for a match as strings that Gson maps. It turns result keys into
 * display text through keyMap, which maps the codes h, d and a to the words for win, draw and
 * loss.
 */
package com.renvato.telvavex.match.entity;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Okooo extends Model implements Serializable{
    /**
     * Shared by all instances and filled once when the class loads.
     */
    static HashMap<Character,String> keyMap=new HashMap<>();
    static {
        keyMap.put('h',"胜");
        keyMap.put('d',"平");
        keyMap.put('a',"负");
    }

    @SerializedName("had_result")
    public String hadResult;

    @SerializedName("hhad_result")
    public String hhadResult;

    @SerializedName("final_result")
    public String finalResult;

    @SerializedName("final_result_key")
    public String finalResultKey;

    @SerializedName("final_result_rate")
    public String finalResultRate;

    @SerializedName("final_count")
    public String finalCount;

    @SerializedName("final_count_key")
    public String finalCountKey;

    @SerializedName("final_count_rate")
    public String finalCountRate;

    @SerializedName("had_result_key")
    public String hadResultKey;

    @SerializedName("hhad_result_key")
    public String hhadResultKey;

    @SerializedName("half_final_result")
    public String halfFinalResult;

    @SerializedName("half_final_result_key")
    public String halfFinalResultKey;

    @SerializedName("half_final_result_rate")
    public String halfFinalResultRate;

    public String fixedodds;

    @SerializedName("had_rate")
    public String hadRate;

    @SerializedName("hhad_rate")
    public String hhadRate;

    /**
     * Reads a two-letter key, so "hd" gives the win word followed by the draw word; null or any
     * length other than two gives an empty string.
     */
    public String getHalfFinalResultDesc(){
        if(null == halfFinalResultKey)
            return "";
        if(halfFinalResultKey.length() != 2)
            return "";
        return keyMap.get(halfFinalResultKey.charAt(0))+keyMap.get(halfFinalResultKey.charAt(1));
    }

    /**
     * Prints the handicap, truncated to an integer, in brackets, followed by the word for the
     * first letter of hhadResultKey. For example, fixedodds "-1.5" with key "a" gives "(-1) " plus
     * the loss word. A missing or unparsable fixedodds is logged and shown as 0, and an empty key
     * leaves the text after the bracket empty.
     */
    public String getSimpleHHadDesc(){
        int fixed;
        try {
            fixed = (int) Float.parseFloat(fixedodds);
        } catch (Exception e) {
            LogUtils.e(e);
            fixed=0;
        }
        if(TextUtils.isEmpty(hhadResultKey)) return String.format("(%s) %s",fixed,"");
        return String.format("(%s) %s",fixed,keyMap.get(hhadResultKey.charAt(0)));
    }


}
