/*
 * Holds one boolean flag; FreeOrBuyFragment posts one with true when its data area is clicked.
 */
package com.renvato.telvavex.match.betfair.event;

public class DataEvent {

    private boolean isData;

    public DataEvent(boolean isData) {
        this.isData = isData;
    }

    public boolean isData() {
        return isData;
    }

    public void setData(boolean data) {
        isData = data;
    }
}
