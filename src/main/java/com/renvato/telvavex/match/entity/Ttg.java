package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;

import java.io.Serializable;

/**
 * Total-goals odds: s0 to s6 for 0 to 6 goals, s7 for 7 or more.
 */
public class Ttg extends Model implements Serializable {
    public String s0;
    public String s1;
    public String s2;
    public String s3;
    public String s4;
    public String s5;
    public String s6;
    public String s7;
}
