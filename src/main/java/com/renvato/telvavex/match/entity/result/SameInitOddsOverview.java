/*
 * Carries an integer code and a Match.Entity result as plain fields with accessors. It extends
 * Entity rather than Result, so it does not take Result's shape.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.review.data.Match;

public class SameInitOddsOverview extends Entity {

    private int code;
    private Match.Entity result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Match.Entity getResult() {
        return result;
    }

    public void setResult(Match.Entity result) {
        this.result = result;
    }
}
