/*
 * Holds a snapshot of MatchFilterManager's not-started and started match lists, their filtered
 * counterparts and the per-class filter map, so a filter screen can work on its own containers.
 * Both constructors and setNewData build fresh ArrayLists and a HashMap and fill them with addAll
 * and putAll, which copy references only. The BasketballMatch objects, the List<Filter> map values
 * and the Filter objects in them therefore stay shared with the source, so changing a Filter's
 * selected state through this snapshot changes it in the source too, while adding or removing list
 * entries does not.
 */
package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.match.list.MatchFilterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloneMatchFilterManager {
    /**
     * These initializers matter: a null argument to either constructor returns early and leaves
     * these empty containers, and no code here assigns null, so getters never return null.
     */
    private List<BasketballMatch> mNotStartedMatchList = new ArrayList<>();
    private List<BasketballMatch> mNotStartedFilterList = new ArrayList<>();

    private List<BasketballMatch> mStartedMatchList = new ArrayList<>();
    private List<BasketballMatch> mStartedFilterList = new ArrayList<>();
    private Map<Class, List<Filter>> mFilterMap = new HashMap<>();

    public CloneMatchFilterManager(MatchFilterManager matchFilterManager) {
        if (matchFilterManager == null)
            return;
        this.mNotStartedMatchList = new ArrayList<>();
        this.mNotStartedFilterList = new ArrayList<>();

        this.mStartedMatchList = new ArrayList<>();
        this.mStartedFilterList = new ArrayList<>();
        this.mFilterMap = new HashMap<>();

        // Any source getter may return null; that list or map is then skipped and stays empty
        // here.
        if (matchFilterManager.getNotStartedMatchList() != null)
            this.mNotStartedMatchList.addAll(matchFilterManager.getNotStartedMatchList());
        if (matchFilterManager.getNotStartedFilterList() != null)
            this.mNotStartedFilterList.addAll(matchFilterManager.getNotStartedFilterList());
        if (matchFilterManager.getStartedMatchList() != null)
            this.mStartedMatchList.addAll(matchFilterManager.getStartedMatchList());
        if (matchFilterManager.getStartedFilterList() != null)
            this.mStartedFilterList.addAll(matchFilterManager.getStartedFilterList());
        // putAll copies the entries, but each value remains the same List<Filter> object the
        // source holds.
        if (matchFilterManager.getFilterMap() != null)
            this.mFilterMap.putAll(matchFilterManager.getFilterMap());
    }

    /**
     * Copies from another snapshot, giving separate containers that share the same elements.
     */
    public CloneMatchFilterManager(CloneMatchFilterManager cloneMatchFilterManager) {
        if (cloneMatchFilterManager == null)
            return;
        this.mNotStartedMatchList = new ArrayList<>();
        this.mNotStartedFilterList = new ArrayList<>();

        this.mStartedMatchList = new ArrayList<>();
        this.mStartedFilterList = new ArrayList<>();
        this.mFilterMap = new HashMap<>();

        if (cloneMatchFilterManager.getNotStartedMatchList() != null)
            this.mNotStartedMatchList.addAll(cloneMatchFilterManager.getNotStartedMatchList());
        if (cloneMatchFilterManager.getNotStartedFilterList() != null)
            this.mNotStartedFilterList.addAll(cloneMatchFilterManager.getNotStartedFilterList());
        if (cloneMatchFilterManager.getStartedMatchList() != null)
            this.mStartedMatchList.addAll(cloneMatchFilterManager.getStartedMatchList());
        if (cloneMatchFilterManager.getStartedFilterList() != null)
            this.mStartedFilterList.addAll(cloneMatchFilterManager.getStartedFilterList());
        if (cloneMatchFilterManager.getFilterMap() != null)
            this.mFilterMap.putAll(cloneMatchFilterManager.getFilterMap());
    }

    /**
     * Assigns new containers instead of clearing the old ones, so lists obtained earlier from the
     * getters keep their previous contents and stop tracking this object.
     */
    public void setNewData(MatchFilterManager matchFilterManager) {
        if (matchFilterManager == null)
            return;
        this.mNotStartedMatchList = new ArrayList<>();
        this.mNotStartedFilterList = new ArrayList<>();

        this.mStartedMatchList = new ArrayList<>();
        this.mStartedFilterList = new ArrayList<>();
        this.mFilterMap = new HashMap<>();

        if (matchFilterManager.getNotStartedMatchList() != null)
            this.mNotStartedMatchList.addAll(matchFilterManager.getNotStartedMatchList());
        if (matchFilterManager.getNotStartedFilterList() != null)
            this.mNotStartedFilterList.addAll(matchFilterManager.getNotStartedFilterList());
        if (matchFilterManager.getStartedMatchList() != null)
            this.mStartedMatchList.addAll(matchFilterManager.getStartedMatchList());
        if (matchFilterManager.getStartedFilterList() != null)
            this.mStartedFilterList.addAll(matchFilterManager.getStartedFilterList());
        if (matchFilterManager.getFilterMap() != null)
            this.mFilterMap.putAll(matchFilterManager.getFilterMap());
    }

    /**
     * Getters hand out the internal containers themselves, so callers that modify them modify this
     * snapshot.
     */
    public Map<Class, List<Filter>> getFilterMap() {
        return mFilterMap;
    }

    public List<BasketballMatch> getNotStartedFilterList() {
        return mNotStartedFilterList;
    }

    public List<BasketballMatch> getNotStartedMatchList() {
        return mNotStartedMatchList;
    }

    public List<BasketballMatch> getStartedFilterList() {
        return mStartedFilterList;
    }

    public List<BasketballMatch> getStartedMatchList() {
        return mStartedMatchList;
    }
}
