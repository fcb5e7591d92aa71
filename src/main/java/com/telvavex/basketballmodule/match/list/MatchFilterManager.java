/*
 * Keeps one shared set of basketball match lists, not-started and started, each as a full list
 * plus a filtered view, together with a map from a filter class to its list of filters. Callers
 * load matches and register filter lists, change selections (which posts FilterEvent), then call
 * filterList or filterStartedList. These recompute a filtered view on a new thread and post
 * FilterCompleteEvent, optionally followed by ConfirmFilterCompleteEvent, on the Android main
 * thread. setCopyFilterData and setFilterMapData snapshot and restore filter selections by
 * rebuilding the filter objects. setMatchNewData loads the whole state from a
 * CloneMatchFilterManager.
 */
package com.telvavex.basketballmodule.match.list;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.event.ConfirmFilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterEvent;
import com.telvavex.basketballmodule.filter.CloneMatchFilterManager;
import com.telvavex.basketballmodule.filter.Filter;
import com.telvavex.basketballmodule.filter.LeagueFilter;
import com.telvavex.basketballmodule.filter.StartedLeagueFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MatchFilterManager {

    /**
     * Full not-started list; after setNotStartedMatchList the not-started filtered list is this
     * same object until filterList or allFullSelected assigns another one.
     */
    private List<BasketballMatch> mNotStartedMatchList = new ArrayList<>();
    private List<BasketballMatch> mNotStartedFilterList = new ArrayList<>();
    private List<BasketballMatch> mStartedMatchList = new ArrayList<>();
    private List<BasketballMatch> mStartedFilterList = new ArrayList<>();

    /**
     * Keys are filter classes; LeagueFilter.class selects the not-started list in filterList and
     * allFullSelected, and any other key is treated as the started side.
     */
    private Map<Class, List<Filter>> mFilterMap = new HashMap<>();

    //深拷贝数据用
    private Map<Class, List<Filter>> mCopyFilterMap = new HashMap<>();

    /**
     * Parses only the day part, so a date string in yyyy-MM-dd form becomes midnight of that day
     * in the default time zone; access is synchronized because parsing runs on background threads.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private MatchFilterManager() {

    }

    /**
     * Replaces every list and the filter map with new containers holding the copy's elements; a
     * null copy leaves all state as it was, and a null source leaves that list or map empty. The
     * elements themselves, including each filter list stored in the map, are the same references
     * the copy holds.
     */
    public void setMatchNewData(CloneMatchFilterManager copy) {
        if (copy != null) {
            mNotStartedMatchList = new ArrayList<>();
            mNotStartedFilterList = new ArrayList<>();
            mStartedMatchList = new ArrayList<>();
            mStartedFilterList = new ArrayList<>();
            mFilterMap = new HashMap<>();

            if (copy.getNotStartedMatchList() != null ) {
                mNotStartedMatchList.addAll(copy.getNotStartedMatchList());
            }

            if (copy.getNotStartedFilterList() != null ) {
                mNotStartedFilterList.addAll(copy.getNotStartedFilterList());
            }

            if (copy.getStartedMatchList() != null ) {
                mStartedMatchList.addAll(copy.getStartedMatchList());
            }

            if (copy.getStartedFilterList() != null ) {
                mStartedFilterList.addAll(copy.getStartedFilterList());
            }

            if (copy.getFilterMap() != null ) {
                mFilterMap.putAll(copy.getFilterMap());
            }

        }
    }

    /**
     * Snapshots the live filters into mCopyFilterMap by building new filter objects with the same
     * title and selected flag, so later setSelected calls on the live filters leave the snapshot
     * unchanged. An empty live map leaves the snapshot empty.
     */
    public void setCopyFilterData() {
        mCopyFilterMap.clear();
        if (!mFilterMap.isEmpty()) {
            Iterator<Map.Entry<Class, List<Filter>>> iterator = mFilterMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Class, List<Filter>> entry = iterator.next();
                List<Filter> copyFilter = new ArrayList<>();
                List<Filter> filterList = entry.getValue();
                for (Filter filter : filterList) {
                    String tittle = filter.getTittle();
                    boolean isSelect = filter.isSelected();
                    // Only two concrete types are rebuilt: a LeagueFilter.class key gives
                    // LeagueFilter, and every other key gives StartedLeagueFilter whatever type
                    // the original filter had.
                    if (entry.getKey().equals(LeagueFilter.class)) {
                        copyFilter.add(new LeagueFilter(tittle, isSelect));
                    } else {
                        copyFilter.add(new StartedLeagueFilter(tittle, isSelect));
                    }
                }
                mCopyFilterMap.put(entry.getKey(), copyFilter);
            }
        }
    }

    /**
     * Restores the live map from the snapshot, again with fresh objects, so the same snapshot can
     * be restored more than once without later edits reaching it.
     */
    public void setFilterMapData() {
        mFilterMap.clear();
        if (!mCopyFilterMap.isEmpty()) {
            Iterator<Map.Entry<Class, List<Filter>>> iterator = mCopyFilterMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Class, List<Filter>> entry = iterator.next();
                List<Filter> copyFilter = new ArrayList<>();
                List<Filter> filterList = entry.getValue();
                for (Filter filter : filterList) {
                    String tittle = filter.getTittle();
                    boolean isSelect = filter.isSelected();
                    if (entry.getKey().equals(LeagueFilter.class)) {
                        copyFilter.add(new LeagueFilter(tittle, isSelect));
                    } else {
                        copyFilter.add(new StartedLeagueFilter(tittle, isSelect));
                    }
                }
                mFilterMap.put(entry.getKey(), copyFilter);
            }
        }
    }

    /**
     * Both this getter and getCopyFilterMap return the same live snapshot map; the next
     * setCopyFilterData clears whatever map is installed here.
     */
    public Map<Class, List<Filter>> getmCopyFilterMap() {
        return mCopyFilterMap;
    }

    public void setmCopyFilterMap(Map<Class, List<Filter>> mCopyFilterMap) {
        this.mCopyFilterMap = mCopyFilterMap;
    }

    public Map<Class, List<Filter>> getCopyFilterMap() {
        return mCopyFilterMap;
    }

    /**
     * Stores the caller's map itself, so later changes made through either reference are shared.
     */
    public void setFilterMap(Map<Class, List<Filter>> filterMap) {
        this.mFilterMap = filterMap;
    }

    /**
     * Resets the match lists and filter map to empty containers; the snapshot in mCopyFilterMap is
     * kept.
     */
    public void setAllDataNull() {
        mNotStartedMatchList = new ArrayList<>();
        mNotStartedFilterList = new ArrayList<>();
        mStartedMatchList = new ArrayList<>();
        mStartedFilterList = new ArrayList<>();
        mFilterMap = new HashMap<>();
    }

    /**
     * These m-prefixed setters neither sort nor relink the filtered view, unlike
     * setNotStartedMatchList and setStartedMatchList.
     */
    public void setmNotStartedMatchList(List<BasketballMatch> mNotStartedMatchList) {
        this.mNotStartedMatchList = mNotStartedMatchList;
    }

    public void setmNotStartedFilterList(List<BasketballMatch> mNotStartedFilterList) {
        this.mNotStartedFilterList = mNotStartedFilterList;
    }

    public void setmStartedMatchList(List<BasketballMatch> mStartedMatchList) {
        this.mStartedMatchList = mStartedMatchList;
    }

    public void setmStartedFilterList(List<BasketballMatch> mStartedFilterList) {
        this.mStartedFilterList = mStartedFilterList;
    }

    public Map<Class, List<Filter>> getFilterMap() {
        return mFilterMap;
    }

    public List<BasketballMatch> getNotStartedMatchList() {
        return mNotStartedMatchList;
    }

    /**
     * Sorts the caller's list in place with IDComparator and makes it the filtered view too, so no
     * filter is applied until filterList runs.
     */
    public void setNotStartedMatchList(List<BasketballMatch> matchList) {
        Collections.sort(matchList, new BasketballMatch.IDComparator());
        this.mNotStartedMatchList = matchList;
        this.mNotStartedFilterList = mNotStartedMatchList;
    }

    public List<BasketballMatch> getStartedMatchList() {
        return mStartedMatchList;
    }

    public void setStartedMatchList(List<BasketballMatch> startedMatchList) {
        Collections.sort(startedMatchList, new BasketballMatch.IDComparator());
        this.mStartedMatchList = startedMatchList;
        this.mStartedFilterList = mStartedMatchList;
    }

    /**
     * Returns null both when nothing is registered at all and when this class has no entry.
     */
    public List getRegisterFilterList(Class tClass) {
        if (mFilterMap != null && !mFilterMap.isEmpty()) {
            return mFilterMap.get(tClass);
        }
        return null;
    }

    /**
     * Replaces any earlier filter list registered under the same class.
     */
    public void registerFilter(Class tClass, List filterList) {
        mFilterMap.put(tClass, filterList);
    }

    public List<BasketballMatch> getStartedFilterList() {
        return mStartedFilterList;
    }

    public List<BasketballMatch> getNotStartedFilterList() {
        return mNotStartedFilterList;
    }

    /**
     * Same as filterList(false, tClass), so no ConfirmFilterCompleteEvent is posted.
     */
    public void filterList(final Class tClass) {
        filterList(false, tClass);
    }

    /**
     * Each selected filter under tClass is tested against both full lists, and a match is added
     * once for every selected filter that accepts it, so two selected filters matching one game
     * add it twice. Only one result is kept afterwards. For example, with filter A selected and B
     * not, and games 3 and 1 both accepted by A, the new filtered list holds those two games
     * sorted by IDComparator. With no filter selected the filtered view becomes empty.
     */
    public void filterList(final boolean isThree, final Class tClass) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                List<BasketballMatch> basketballMatchList = new ArrayList<>();
                List<BasketballMatch> challengeBasketballMatchList = new ArrayList<>();

                Iterator<Map.Entry<Class, List<Filter>>> iterator = mFilterMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<Class, List<Filter>> entry = iterator.next();
                    if (tClass.equals(entry.getKey())) {
                        List<Filter> filterList = entry.getValue();
                        for (Filter filter : filterList) {
                            if (filter.isSelected()) {
                                for (BasketballMatch basketballMatch : mNotStartedMatchList) {
                                    if (filter.isMatch(basketballMatch)) {
                                        challengeBasketballMatchList.add(basketballMatch);
                                    }
                                }
                                for (BasketballMatch basketballMatch : mStartedMatchList) {
                                    if (filter.isMatch(basketballMatch)) {
                                        basketballMatchList.add(basketballMatch);
                                    }
                                }
                            }
                        }
                    }
                }
                // LeagueFilter.class stores the not-started result; any other class stores the
                // started result and drops the not-started one.
                if (tClass.equals(LeagueFilter.class)) {
                    mNotStartedFilterList = challengeBasketballMatchList;
                    Collections.sort(mNotStartedFilterList, new BasketballMatch.IDComparator());
                } else {
                    mStartedFilterList = basketballMatchList;
                    Collections.sort(mStartedFilterList, new BasketballMatch.IDComparator());
                }
                e.onNext(true);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        EventBus.getDefault().post(new FilterCompleteEvent());
                        if (isThree) {
                            EventBus.getDefault().post(new ConfirmFilterCompleteEvent(tClass.equals(LeagueFilter.class) ? 1 : 0));
                        }
                    }
                });
    }

    /**
     * 过滤已开始联赛列表
     */
    public void filterStartedList(final boolean go2Filter, final Class tClass, final List<BasketballMatch> list, final boolean isThree) {
        // Removes from the caller's list, on a new thread, every match whose date lies after the
        // current time, then on the main thread installs the pruned list as the started list.
        // go2Filter then reruns filterList with isThree forced to true; otherwise the completion
        // events are posted directly.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                Iterator<BasketballMatch> iterator = list.iterator();
                while (iterator.hasNext()) {
                    BasketballMatch match = iterator.next();
                    Date start;
                    // One formatter is shared by every call, and each call runs on its own new
                    // thread, so parsing is serialized on it.
                    synchronized (mSimpleDateFormat) {
                        start = mSimpleDateFormat.parse(match.getDate());
                    }
                    // Because dates carry no time of day, a match dated today parses to midnight
                    // and is kept, while one dated tomorrow is later than now and removed.
                    if (start.getTime() > (new Date()).getTime()) {
                        iterator.remove();
                    }
                }
                e.onNext(true);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        setStartedMatchList(list);
                        if (go2Filter) {
                            filterList(true, tClass);
                        } else {
                            EventBus.getDefault().post(new FilterCompleteEvent());
                            if (isThree) {
                                EventBus.getDefault().post(new ConfirmFilterCompleteEvent(tClass.equals(LeagueFilter.class) ? 1 : 0));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A parse failure ends the pass here: the same completion events are posted
                    // but setStartedMatchList is skipped, so the started lists keep their previous
                    // values while the caller's list may already be partly pruned.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new FilterCompleteEvent());
                        if (isThree) {
                            EventBus.getDefault().post(new ConfirmFilterCompleteEvent(tClass.equals(LeagueFilter.class) ? 1 : 0));
                        }
                    }
                });
    }


    /**
     * True only when a list is registered and every filter in it is selected; an empty registered
     * list gives true and an unregistered class gives false.
     */
    public boolean isFullSelected(Class tClass) {
        List<Filter> filterList = getRegisterFilterList(tClass);
        if (filterList != null) {
            for (Filter filter : filterList) {
                if (!filter.isSelected()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sets every filter of the class to the same state and posts FilterEvent; nothing is posted
     * when the class has no registered list.
     */
    public void fullSelected(Class tClass, boolean select) {
        List<Filter> fulllist = getRegisterFilterList(tClass);
        if (fulllist != null) {
            for (Filter filter : fulllist) {
                filter.setSelected(select);
            }
            EventBus.getDefault().post(new FilterEvent(tClass));
        }
    }

    /**
     * Calls reset on each filter of the class, then points the filtered view back at the full list
     * without running any filter. Since both are then one object, the sort also reorders the full
     * list in place, and the event is posted on the caller's thread.
     */
    public void allFullSelected(Class tClass) {
        Iterator<Map.Entry<Class, List<Filter>>> iterator = mFilterMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<Class, List<Filter>> entry = iterator.next();
            if (tClass.equals(entry.getKey())) {
                List<Filter> filterList = entry.getValue();
                for (Filter filter : filterList) {
                    filter.reset();
                }
            }
        }

        if (tClass.equals(LeagueFilter.class)) {
            mNotStartedFilterList = mNotStartedMatchList;
            Collections.sort(mNotStartedFilterList, new BasketballMatch.IDComparator());
        } else {
            mStartedFilterList = mStartedMatchList;
            Collections.sort(mStartedFilterList, new BasketballMatch.IDComparator());
        }
        EventBus.getDefault().post(new FilterCompleteEvent());
    }

    /**
     * Flips each filter's selected flag and posts FilterEvent; an unregistered class changes
     * nothing and posts nothing.
     */
    public void reverseSelected(Class tClass) {
        List<Filter> reverseList = getRegisterFilterList(tClass);
        if (reverseList != null) {
            for (Filter filter : reverseList) {
                filter.setSelected(!filter.isSelected());
            }
            EventBus.getDefault().post(new FilterEvent(tClass));
        }
    }

    /**
     * Holder idiom: the single instance is created when InnerClass is first loaded, which is the
     * first getInstance call, and class initialization keeps it to one instance across threads.
     */
    public static MatchFilterManager getInstance() {
        return InnerClass.instance;
    }

    private static class InnerClass {
        private static MatchFilterManager instance = new MatchFilterManager();
    }

}
