package com.telvavex.basketballmodule.event;

/**
 * A filter of one class changed its selection; the filter screen recounts the matches and the
 * category rows refresh their select-all flag.
 */
public class FilterEvent {
    private final Class clz;

    public FilterEvent(Class clz) {
        this.clz = clz;
    }

    /**
     * The filter class (LeagueFilter or StartedLeagueFilter) whose list this is about.
     */
    public Class getClz() {
        return clz;
    }
}
