/*
 * Holds a single mutable flag saying whether a purchase succeeded, set at construction and
 * changeable afterwards.
 */
package com.renvato.telvavex.match.betfair.event;

public class BuyEvent {

    private boolean isBuySuccess;

    public BuyEvent(boolean isBuySuccess) {
        this.isBuySuccess = isBuySuccess;
    }

    public boolean isBuySuccess() {
        return isBuySuccess;
    }

    public void setBuySuccess(boolean buySuccess) {
        isBuySuccess = buySuccess;
    }
}
