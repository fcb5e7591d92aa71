/*
 * Event naming an arena match to delete together with an optional list position, exposed both as
 * public fields and through matching getters and setters.
 */
package com.renvato.telvavex.arena.event;

import com.renvato.telvavex.arena.entity.ArenaMatch;

public class DeleteSelectedMatchEvent {
    public ArenaMatch arenaMatch;
    public int mDeletePos;

    public DeleteSelectedMatchEvent(ArenaMatch match, int deletePos) {
        this.arenaMatch = match;
        this.mDeletePos = deletePos;
    }

    /**
     * Leaves the delete position at its default 0, which receivers cannot tell apart from an
     * explicit position 0.
     */
    public DeleteSelectedMatchEvent(ArenaMatch match) {
        this.arenaMatch = match;
    }

    public ArenaMatch getArenaMatch() {
        return arenaMatch;
    }

    public void setArenaMatch(ArenaMatch arenaMatch) {
        this.arenaMatch = arenaMatch;
    }

    public int getDeletePos() {
        return mDeletePos;
    }

    public void setDeletePos(int deletePos) {
        this.mDeletePos = deletePos;
    }
}
