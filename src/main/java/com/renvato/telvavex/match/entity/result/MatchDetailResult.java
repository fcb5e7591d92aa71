/*
 * Reads the JSON "result" object into a single MatchDetail, alongside the fields Result declares.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.match.entity.MatchDetail;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

public class MatchDetailResult extends Result {
    @SerializedName("result")
    public MatchDetail matchDetail;
}
