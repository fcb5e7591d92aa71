/*
 * Event carrying a position and a sub-position index.
 */
package com.renvato.telvavex.event;

public class PositionEvent {
    /**
     * Stores type into position and subType into subPosition.
     */
    public PositionEvent(int type, int subType) {
        this.position = type;
        this.subPosition = subType;
    }
    public int position;
    public int subPosition;
}
