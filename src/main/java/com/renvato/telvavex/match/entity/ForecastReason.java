/*
 * Gson model holding private content text and an integer reason type read from reason_type, with
 * no accessors.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

public class ForecastReason extends Model {
    private String content;
    @SerializedName("reason_type")
    private int reasonType;
}
