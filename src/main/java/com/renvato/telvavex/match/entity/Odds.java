/*
 * Holds a match's two odds sets, plain and handicap, and looks up one value by result code.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;

import java.io.Serializable;

public class Odds extends Model implements Serializable{
    public OddsData had;//胜平负
    public OddsData hhad;//让球胜平负


    /**
     * Codes "h", "d" and "a" read from had, and "h_h", "h_d" and "h_a" read from hhad; any other
     * code gives 0. type must be non-null, and the set being read must be non-null.
     */
    public Float getOddsValueWithType(String type) {
        Float odds=0f;
        switch (type){
            case "h":
                odds=had.h;
                break;
            case "d":
                odds=had.d;
                break;
            case "a":
                odds=had.a;
                break;

            case "h_h":
                odds=hhad.h;
                break;
            case "h_d":
                odds=hhad.d;
                break;
            case "h_a":
                odds=hhad.a;
                break;
            default:
                break;
        }
        return odds;
    }
}
