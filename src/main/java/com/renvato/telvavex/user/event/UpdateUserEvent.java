package com.renvato.telvavex.user.event;

/**
 * Posted on the EventBus when the user session or the user's data changed. type 0 (the default)
 * is a sign-in, sign-out or profile change; 1 is a change of the followed matches.
 */
public class UpdateUserEvent {
    public int type;

    public UpdateUserEvent() {
    }

    public UpdateUserEvent(int type) {
        this.type = type;
    }
}
