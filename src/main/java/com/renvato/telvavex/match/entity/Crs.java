/*
 * Gson-mapped holder of string values under three letter keys and 28 four-digit keys. Each field
 * accepts either of two JSON names. The letter fields also accept a -1- prefixed key, and the
 * digit fields accept the bare digits or an n_ prefixed key.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A key missing from the JSON leaves its field null. All values stay strings, so callers must
 * parse any numbers themselves and check for null.
 */
public class Crs extends Model implements Serializable {

    /**
     * Gson accepts the primary name or the alternate. If both are present in one object, the value
     * read last is the one kept.
     */
    @SerializedName(value = "a",alternate = "-1-a")
    public String a;
    @SerializedName(value = "d",alternate = "-1-d")
    public String d;
    @SerializedName(value = "h",alternate = "-1-h")
    public String h;

    /**
     * A Java identifier cannot begin with a digit, so each field takes an n prefix while its
     * alternate matches the bare four-digit key.
     */
    @SerializedName(value = "n_0000" ,alternate = "0000") public String n0000;
    @SerializedName(value = "n_0001" ,alternate = "0001") public String n0001;
    @SerializedName(value = "n_0002" ,alternate = "0002") public String n0002;
    @SerializedName(value = "n_0003" ,alternate = "0003") public String n0003;
    @SerializedName(value = "n_0004" ,alternate = "0004") public String n0004;
    @SerializedName(value = "n_0005" ,alternate = "0005") public String n0005;
    @SerializedName(value = "n_0100" ,alternate = "0100") public String n0100;
    @SerializedName(value = "n_0101" ,alternate = "0101") public String n0101;
    @SerializedName(value = "n_0102" ,alternate = "0102") public String n0102;
    @SerializedName(value = "n_0103" ,alternate = "0103") public String n0103;
    @SerializedName(value = "n_0104" ,alternate = "0104") public String n0104;
    @SerializedName(value = "n_0105" ,alternate = "0105") public String n0105;
    @SerializedName(value = "n_0200" ,alternate = "0200") public String n0200;
    @SerializedName(value = "n_0201" ,alternate = "0201") public String n0201;
    @SerializedName(value = "n_0202" ,alternate = "0202") public String n0202;
    @SerializedName(value = "n_0203" ,alternate = "0203") public String n0203;
    @SerializedName(value = "n_0204" ,alternate = "0204") public String n0204;
    @SerializedName(value = "n_0205" ,alternate = "0205") public String n0205;
    /**
     * The rows are not all the same length: the 00 to 02 prefixes run to 05, the 03 prefix to 03,
     * and the 04 and 05 prefixes to 02.
     */
    @SerializedName(value = "n_0300" ,alternate = "0300") public String n0300;
    @SerializedName(value = "n_0301" ,alternate = "0301") public String n0301;
    @SerializedName(value = "n_0302" ,alternate = "0302") public String n0302;
    @SerializedName(value = "n_0303" ,alternate = "0303") public String n0303;
    @SerializedName(value = "n_0400" ,alternate = "0400") public String n0400;
    @SerializedName(value = "n_0401" ,alternate = "0401") public String n0401;
    @SerializedName(value = "n_0402" ,alternate = "0402") public String n0402;
    @SerializedName(value = "n_0500" ,alternate = "0500") public String n0500;
    @SerializedName(value = "n_0501" ,alternate = "0501") public String n0501;
    @SerializedName(value = "n_0502" ,alternate = "0502") public String n0502;
}
