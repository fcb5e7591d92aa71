/*
 * Reads the JSON "result" array into a list of AsianOdds rows, one element per array entry.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.match.entity.odds.AsianOdds;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 亚赔 列表
public class AsianOddsResult extends Result {
    @SerializedName("result")
    public List<AsianOdds> data;
}
