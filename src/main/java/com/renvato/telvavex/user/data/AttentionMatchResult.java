/*
 * Gson wrapper that parses the "data" array into the list of followed matches.
 */
package com.renvato.telvavex.user.data;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttentionMatchResult extends Model {
    @SerializedName("data")
    public List<AttentionMatch> attentionMatchList;
}
