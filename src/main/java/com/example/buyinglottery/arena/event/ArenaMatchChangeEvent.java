/*
 * Carries a selection change on the event bus: either the changed match, or flags telling whether
 * the toggled key's play type was had or hhad.
 */
package com.example.buyinglottery.arena.event;

import com.example.buyinglottery.arena.entity.ArenaMatch;

public class ArenaMatchChangeEvent {

    public ArenaMatch arenaMatch;
    public boolean isHad;
    public boolean isHhad;
    public boolean isRemove = false;

    public ArenaMatchChangeEvent(ArenaMatch m) {
        arenaMatch = m;
    }

    public ArenaMatchChangeEvent(boolean had,boolean hhad) {
        isHad = had;
        isHhad = hhad;
    }
}
