package com.renvato.telvavex.event;

/**
 * Sticky: whether the lottery is open for this app.
 */
public class OpenLotteryEvent {
    private final boolean open;

    public OpenLotteryEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
