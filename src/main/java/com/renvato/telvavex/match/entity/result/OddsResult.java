/*
 * Response wrapper whose JSON "result" object is deserialized into a single OddsInfo held in
 * oddsInfo.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.match.entity.OddsInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

public class OddsResult extends Result{

    @SerializedName("result")
    public OddsInfo oddsInfo;

}
