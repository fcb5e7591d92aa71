/*
 * Holds one shared ArenaMatchResult for the arena screens and answers questions about its matches.
 * Callers store a result with setMatchResult before using getSelectList or clearAllSelected. Both
 * walk every group's match list and throw NullPointerException while no result is set, including
 * after release.
 */
package com.renvato.telvavex.arena;

import com.renvato.telvavex.arena.entity.ArenaMatch;
import com.renvato.telvavex.arena.entity.ArenaMatchResult;
import com.renvato.telvavex.arena.event.ArenaMatchChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchDataManager {
    /**
     * Holder class: the instance is created the first time getInstance reads it, and the JVM's
     * class initialization makes that creation happen once.
     */
    private static class InnerClass {
        private static MatchDataManager instance = new MatchDataManager();
    }
    private MatchDataManager() {
    }

    public static MatchDataManager getInstance() {
        return InnerClass.instance;
    }

    private ArenaMatchResult mMatchResult;

    public ArenaMatchResult getMatchResult() {
        return mMatchResult;
    }

    public void setMatchResult(ArenaMatchResult matchResult) {
        mMatchResult = matchResult;
    }

    public List<ArenaMatch> getSelectList() {
        List<ArenaMatch> list = new ArrayList<>();

        for(ArenaMatchResult.Data.DataGroup group : mMatchResult.getData().getDataGroups()) {
            for (ArenaMatch match : group.getMatchList()) {
                if(match.getSelectCount() > 0) {
                    list.add(match);
                }
            }
        }

        return list;
    }

    public void clearAllSelected() {
        for(ArenaMatchResult.Data.DataGroup group : mMatchResult.getData().getDataGroups()) {
            for (ArenaMatch match : group.getMatchList()) {
                match.clear();

                // Posts one event per match after clearing it, whether or not that match had
                // selections.
                EventBus.getDefault().post(new ArenaMatchChangeEvent(match));
            }
        }
    }

    public void release() {
        mMatchResult = null;
    }
}
