/*
 * Event object that carries either one arena match or a pair of boolean flags; each constructor
 * sets only its own group of fields, so the other group keeps Java defaults.
 */
package com.renvato.telvavex.arena.event;

import com.renvato.telvavex.arena.entity.ArenaMatch;

public class ArenaMatchChangeEvent {
    public ArenaMatch arenaMatch;
    public boolean isRemove=false;
    public boolean isHad;
    public boolean isHhad;
public    ArenaMatchChangeEvent(ArenaMatch arenaMatch){
        this.arenaMatch=arenaMatch;
    }

    public ArenaMatchChangeEvent(boolean isHad, boolean isHhad){
        this.isHad=isHad;
        this.isHhad=isHhad;
    }
}
