/*
 * Defines a three-slot odds view, with a start value, a current value and a change string per slot
 * plus a company name, which each subclass fills from its own fields; any getter may return null.
 */
package com.renvato.telvavex.match.entity.odds;

import com.renvato.telvavex.framework.Model;

public abstract class ExOdds extends Model {
    public abstract String getCompanyName();

    public abstract Double getOdds1Start();

    public abstract Double getOdds2Start();

    public abstract Double getOdds3Start();

    public abstract Double getOdds1();

    public abstract Double getOdds2();

    public abstract Double getOdds3();

    public abstract String getOdds1Change();

    public abstract String getOdds2Change();

    public abstract String getOdds3Change();


}
