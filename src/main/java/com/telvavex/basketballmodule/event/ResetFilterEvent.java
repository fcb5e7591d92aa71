package com.telvavex.basketballmodule.event;

/**
 * The filter screen's reset: every filter of the class is selected again.
 */
public class ResetFilterEvent {
    private final Class clz;

    public ResetFilterEvent(Class clz) {
        this.clz = clz;
    }

    /**
     * The filter class (LeagueFilter or StartedLeagueFilter) whose list this is about.
     */
    public Class getClz() {
        return clz;
    }
}
