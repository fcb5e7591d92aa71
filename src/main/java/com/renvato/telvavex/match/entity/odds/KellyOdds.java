/*
 * Reuses every EuroOdds field but reports the win, draw and lose index columns as the current
 * values in slots 1 to 3; start values, change strings and company name come from the same fields
 * EuroOdds uses.
 */
package com.renvato.telvavex.match.entity.odds;

// 凯利
public class KellyOdds extends EuroOdds {

    @Override
    public String getCompanyName() {
        return cn;
    }

    @Override
    public Double getOdds1Start() {
        return winS;
    }

    @Override
    public Double getOdds2Start() {
        return drawS;
    }

    @Override
    public Double getOdds3Start() {
        return loseS;
    }

    @Override
    public Double getOdds1() {
        return winIndex;
    }

    @Override
    public Double getOdds2() {
        return drawIndex;
    }

    @Override
    public Double getOdds3() {
        return loseIndex;
    }

    @Override
    public String getOdds1Change() {
        return winChange;
    }

    @Override
    public String getOdds2Change() {
        return drawChange;
    }

    @Override
    public String getOdds3Change() {
        return loseChange;
    }
}
