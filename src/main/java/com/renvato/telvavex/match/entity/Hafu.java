/*
 * Serializable holder of nine string values; Gson matches each two-letter field name directly to a
 * JSON key.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;

import java.io.Serializable;

/**
 * 字段名即 json 的键
 */
public class Hafu extends Model implements Serializable {
    public String aa;
    public String ad;
    public String ah;
    public String da;
    public String dd;
    public String dh;
    public String ha;
    public String hd;
    public String hh;
}
