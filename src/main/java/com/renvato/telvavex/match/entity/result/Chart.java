/*
 * One chart point: a date kept as text and a float ratio that reads 0 until set.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

public class Chart extends Model {
    public String date;
    @SerializedName("ratio")
    public float ratio;
}
