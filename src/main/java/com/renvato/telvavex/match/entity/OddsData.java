/*
 * One odds set: home, draw and away prices plus a handicap value, which getFixedOddsString
 * formats.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;

import java.io.Serializable;

public class OddsData extends Model implements Serializable{
    public Float h;//主队赔率
    public Float d;
    public Float a;
    public Float fixedodds;//让球数
    public int single;

    public String getFixedOddsString(){
        // Zero gives "0"; other values get a sign and no decimals, so -1 gives "-1" and 1 gives
        // "+1".
        return fixedodds.floatValue() == 0 ? "0" : String.format("%+,.0f", fixedodds);
    }
}
