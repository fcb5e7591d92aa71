/*
 * Reads the JSON "result" array into a list of EuroOdds rows, alongside the fields Result
 * declares.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.match.entity.odds.EuroOdds;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 欧赔 列表
public class EuroOddsResult extends Result {
    @SerializedName("result")
    public List<EuroOdds> data;
}
