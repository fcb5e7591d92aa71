/*
 * Groups the odds sections that arrive together, each under a capitalized JSON key, using the same
 * types Match holds as separate fields.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

public class OddsInfo extends Model {

    @SerializedName("Okooo")
    public Okooo okooo;

    @SerializedName("Odds")
    public Odds odds;

    @SerializedName("Crs")
    public Crs crs;

    @SerializedName("Ttg")
    public Ttg ttg;

    @SerializedName("Hafu")
    public Hafu hafu;
}
