package com.example.buyinglottery.event;

/**
 * Asks the app's main screen to show the tab at index.
 */
public class GoMainActivityEvent {
    private final int index;

    public GoMainActivityEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
