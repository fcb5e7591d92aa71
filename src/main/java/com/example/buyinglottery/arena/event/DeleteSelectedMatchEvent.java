/*
 * Posted by ArenaMatch.applyTempSelect when a match's edited selection becomes empty; it carries
 * the match and the list position passed to that call.
 */
package com.example.buyinglottery.arena.event;

import com.example.buyinglottery.arena.entity.ArenaMatch;

public class DeleteSelectedMatchEvent {

    public ArenaMatch arenaMatch;
    public int mDeletePos;

    public DeleteSelectedMatchEvent(ArenaMatch arenaMatch, int deletePos) {
        this.arenaMatch = arenaMatch;
        this.mDeletePos = deletePos;
    }

    /**
     * This constructor leaves the position at the int default of 0.
     */
    public DeleteSelectedMatchEvent(ArenaMatch arenaMatch) {
        this.arenaMatch = arenaMatch;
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
