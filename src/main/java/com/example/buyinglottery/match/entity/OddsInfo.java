/*
 * A Gson-mapped container in which each capitalised JSON key fills one nested section, and any key
 * missing from the JSON leaves its field null.
 */
package com.example.buyinglottery.match.entity;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

public class OddsInfo extends Model {

    @SerializedName("Crs")
    public Crs crs;
    @SerializedName("Hafu")
    public Hafu hafu;
    @SerializedName("Odds")
    public Odds odds;
    @SerializedName("Okooo")
    public Okooo okooo;
    @SerializedName("Ttg")
    public Ttg ttg;

}
