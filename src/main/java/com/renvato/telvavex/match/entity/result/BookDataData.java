/*
 * Getter-and-setter model for per-match statistics: counts, rates and a rank. Counts are doubles
 * and rates are Strings, so a count of 3 prints as "3.0" when concatenated and a rate must be
 * parsed before arithmetic. Primitive fields read 0 or 0.0 until set, and that cannot be told
 * apart from a real zero.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;

public class BookDataData extends Entity {
    private double aCount;//客胜场次
    private String hRate;//主胜率
    private double highCount;
    private double lowCount;
    private String hRateP;
    private String fixedodds;
    private int rank;
    private double dCount;
    private double hCount;
    private String dayOfWeek;
    private String highRateP;
    /**
     * haCount, hdCount and hhCount are separate from aCount, dCount and hCount, each with its own
     * accessor pair; setting one never updates another.
     */
    private double haCount;
    private double hdCount;
    private double hhCount;

    /**
     * getaCount and the other get-plus-lowercase names follow JavaBeans decapitalizing: getaCount
     * maps to property aCount, whereas getACount would map to ACount, so renaming these accessors
     * changes the property names tools see.
     */
    public double getaCount() {
        return aCount;
    }

    public void setaCount(double aCount) {
        this.aCount = aCount;
    }

    public String gethRate() {
        return hRate;
    }

    public void sethRate(String hRate) {
        this.hRate = hRate;
    }

    public String getHighRateP() {
        return highRateP;
    }

    public void setHighRateP(String highRateP) {
        this.highRateP = highRateP;
    }
    public double getHighCount() {
        return highCount;
    }

    public void setHighCount(double highCount) {
        this.highCount = highCount;
    }
    public double getLowCount() {
        return lowCount;
    }

    public void setLowCount(double lowCount) {
        this.lowCount = lowCount;
    }

    public String gethRateP() {
        return hRateP;
    }

    public void sethRateP(String hRateP) {
        this.hRateP = hRateP;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getdCount() {
        return dCount;
    }

    public void setdCount(double dCount) {
        this.dCount = dCount;
    }

    public double gethCount() {
        return hCount;
    }

    public void sethCount(double hCount) {
        this.hCount = hCount;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getFixedodds() {
        return fixedodds;
    }

    public void setFixedodds(String fixedodds) {
        this.fixedodds = fixedodds;
    }

    public double getHaCount() {
        return haCount;
    }

    public void setHaCount(double haCount) {
        this.haCount = haCount;
    }

    public double getHhCount() {
        return hhCount;
    }

    public void setHhCount(double hhCount) {
        this.hhCount = hhCount;
    }

    public double getHdCount() {
        return hdCount;
    }

    public void setHdCount(double hdCount) {
        this.hdCount = hdCount;
    }


}
