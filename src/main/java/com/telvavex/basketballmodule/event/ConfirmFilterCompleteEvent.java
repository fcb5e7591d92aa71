package com.telvavex.basketballmodule.event;

/**
 * A confirmed filter was applied: the list of that type (1 not started, 0 started) shows the
 * filtered matches again.
 */
public class ConfirmFilterCompleteEvent {
    private final int filterType;

    public ConfirmFilterCompleteEvent(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }
}
