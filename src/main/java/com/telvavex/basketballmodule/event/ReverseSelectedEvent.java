package com.telvavex.basketballmodule.event;

/**
 * 反选: flip the selection of every filter of the class.
 */
public class ReverseSelectedEvent {
    private final Class clz;

    public ReverseSelectedEvent(Class clz) {
        this.clz = clz;
    }

    /**
     * The filter class (LeagueFilter or StartedLeagueFilter) whose list this is about.
     */
    public Class getClz() {
        return clz;
    }
}
