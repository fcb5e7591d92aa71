/*
 * Holds a static converter from grouped Event lists and an inner Data holder with an action list,
 * a home flag and a person.
 */
package com.renvato.telvavex.match.entity;

import java.util.ArrayList;
import java.util.List;

public class LiveEvent {
    /**
     * 目前总是返回空列表
     */
    public static List<LiveEvent> processing(List<List<Event>> list) {
        // A new ArrayList is returned on every call, so callers may add to it.
        return new ArrayList<>();
    }

    class Data {
        public List<String> actionList;
        public boolean isHome;
        public String person;
    }
}
