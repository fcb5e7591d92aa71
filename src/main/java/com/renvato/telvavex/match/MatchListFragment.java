/*
 * Fetches matches one day at a time through MatchHelper and keeps those of the fragment's type:
 * not started, or ended or in progress. It groups them under one expandable date section per
 * loaded day and chains further day loads through loadMoreIfNeed until the range is covered.
 * Filters, date picks, reload requests and user updates arrive as EventBus events and rebuild or
 * reload the list. Each event type has a main and an early handler, and only the one matching
 * source_type acts. For the finished list, a Timer posting to a Handler polls live scores every 30
 * seconds while a shown match is live. The shared loading flag blocks touches and section loads
 * while a request is pending.
 */
package com.renvato.telvavex.match;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.event.UpdateOldDataEvent;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.manger.QuickReturnTopManager;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.entity.result.MatchLiveOverviewResult;
import com.renvato.telvavex.match.entity.result.MatchResult;
import com.renvato.telvavex.match.filter.DatePickerActivity;
import com.renvato.telvavex.match.filter.Filter;
import com.renvato.telvavex.match.filter.FilterMatchActivity;
import com.renvato.telvavex.match.filter.event.ClearFilterEvent;
import com.renvato.telvavex.match.filter.event.DatePickerEvent;
import com.renvato.telvavex.match.filter.event.FilterEvent;
import com.renvato.telvavex.ui.PinnedHeaderItemDecoration;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.MyAnimation;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 各种类型赛事列表Fragment
 */
public class MatchListFragment extends BaseFragment {

    /**
     * Bundle key for the source; onCreate falls back to SOURCE_TYPE_MAIN when the key is absent.
     */
    public static final String SOURCE_TYPE = "source_type";


    public static final int SOURCE_TYPE_MAIN = 0;//主赛事
    public static final int SOURCE_TYPE_Early = 1;//早盘比赛

    /**
     * Bundle key for the list type, TYPE_NOT_FINISH (0) or TYPE_FINISH (1); the rest of the class
     * compares type against the raw numbers 0 and 1.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_NOT_FINISH = 0;
    public static final int TYPE_FINISH = 1;
    /**
     * Static hand-off to the filter screen: startMatchFilter stores here the same list object as
     * mainFilters or earlyFilters, not a copy.
     */
    public static List<Filter> sCurrentFilterList;
    /**
     * Set together with sCurrentFilterList by startMatchFilter, pointing at matchListClone or
     * matchListCloneEarly for this fragment's source.
     */
    public static List<TicketInfo> sTicketDataClone;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView over displayList; the event handlers that use it assume
     * onActivityCreated has already run.
     */
    SingleMatchTicketAdapter adapter;

    //当前类型：0 未结束，1 已结束
    private int type;
    //来源：0 主赛事，1 早盘
    private int source_type;
    private List<TicketInfo> matchList = new ArrayList<>();
    /**
     * Every main-source ticket of the loaded days before filters; cleared on refresh and extended
     * as each appended day arrives.
     */
    private List<TicketInfo> matchListClone = new ArrayList<>();
    /**
     * Early-source counterpart of matchListClone, holding only tickets whose kick-off passes
     * isEarlyMatch.
     */
    private List<TicketInfo> matchListCloneEarly = new ArrayList<>();
    //当前加载的日期
    private Date loadTime = new Date();
    /**
     * Set by loadData and loadSelectDate; displayData reads it to choose between rebuilding the
     * whole list and only filling currentSection.
     */
    private boolean isRefresh;
    /**
     * Counts the sections appended for the not-finished list and stamps each one with its
     * position.
     */
    private int mSectionCount;
    private int mDayCount;
    /**
     * Section whose day loadData(false) is fetching. loadMoreIfNeed overwrites it after every
     * response, and null there ends the chain of day loads.
     */
    TicketInfo.SectionTitle currentSection;
    /**
     * Data list handed to the adapter: section headers plus any expanded tickets, rebuilt on
     * refresh and on filter events.
     */
    List<MultiItemEntity> displayList = new ArrayList<>();
    /**
     * Every date section created, including ones a filter currently hides, so FilterEvent can
     * rebuild displayList from them.
     */
    List<MultiItemEntity> sectionList = new ArrayList<>();
    /**
     * True from the start of loadData until displayData or error; while true the list swallows
     * touches and section-load requests are ignored.
     */
    private boolean loading = false;
    /**
     * Filters applied to main-source tickets; an empty list lets every ticket through isFilter.
     */
    List<Filter> mainFilters = new ArrayList<>();
    List<Filter> earlyFilters = new ArrayList<>();
    /**
     * Time of the last successful displayData, which refresh compares against the current time.
     */
    Date lastRefreshTime;
    private Timer timer;
    private Handler handler;
    /**
     * Set by updateDataList when every live ticket counted has been reported Played; the next
     * timer tick then cancels polling.
     */
    private boolean isAllLiveFinish = false;
    private boolean noMore;

    /**
     * 主赛事
     */
    public static MatchListFragment newInstance(final int type) {
        // Same as the two-argument factory with SOURCE_TYPE_MAIN as the source.
        final Bundle args = new Bundle();
        final MatchListFragment fragment = new MatchListFragment();
        args.putInt(EXTRA_TYPE, type);
        args.putInt(SOURCE_TYPE, SOURCE_TYPE_MAIN);
        fragment.setArguments(args);
        return fragment;
    }

    public static MatchListFragment newInstance(final int type, final int source_type) {
        final Bundle args = new Bundle();
        final MatchListFragment fragment = new MatchListFragment();
        args.putInt(EXTRA_TYPE, type);
        args.putInt(SOURCE_TYPE, source_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the list type (0 when absent) and the source from the arguments set by newInstance;
     * getArguments() must be non-null, so the fragment has to be built through a factory.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(EXTRA_TYPE);
        source_type = getArguments().getInt(SOURCE_TYPE, SOURCE_TYPE_MAIN);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_list, container, false);
        // Fills the @Bind fields through MatchListFragment$$ViewBinder; they stay set until
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadData runs, since displayData and the event handlers
        // call it.
        setupRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
        // EventBus throws when the same subscriber registers twice, and this callback can run
        // again for the same instance while it is still registered, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; swipeRefreshLayout is then null, which refresh, loadData,
        // displayData and error all check before using it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Live polling stops for good here: the timer is cancelled, and dropping the handler keeps
        // dispatchVisibility from restarting it.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected void dispatchVisibility() {
        super.dispatchVisibility();
        // A non-null handler means live polling was started earlier, so becoming visible again
        // restarts the timer that onInvisible cancelled.
        if (handler != null) {
            initLiveTimer();
        }
    }

    private boolean mIsSelected; //记录是否选择了历史日期

    public void refresh() {
        //为空或正在刷新，或距上次刷新不到15分钟，就不刷新

        if (swipeRefreshLayout == null || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        // The limit is 15 × 60 × 1000 = 900,000 ms; while lastRefreshTime is null, because no load
        // has succeeded yet, nothing reloads.
        if (lastRefreshTime != null && (new Date().getTime() - lastRefreshTime.getTime()) > 15 * 60 * 1000) {
            LogUtils.e("自动更新");

            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Both UpdateUserEvent handlers receive every event, and the source_type check leaves exactly
     * one of them acting per fragment; it redraws rows and re-evaluates live polling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        if (source_type == SOURCE_TYPE_MAIN) {
            adapter.notifyDataSetChanged();
            initLive();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(UpdateUserEvent event) {
        if (source_type == SOURCE_TYPE_Early) {
            adapter.notifyDataSetChanged();
            initLive();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DatePickerEvent event) {
        // The date picker applies only to the finished list, and reloads for a different day or
        // when more than one day is shown.
        if (source_type == SOURCE_TYPE_MAIN && type == 1) {
            // Example: with sections for today and yesterday shown, picking today still reloads,
            // because sectionList.size() is 2.
            if (sectionList.size() > 1 || !DateUtils.isSameDay(loadTime, event.getSelectDate())) {
                // loadTime is set first because displayData titles the rebuilt section with it.
                loadTime = event.getSelectDate();
                loadSelectDate(loadTime);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(DatePickerEvent event) {
        if (source_type == SOURCE_TYPE_Early && type == 1) {
            // The early list reloads only for a different day; its section count is not checked.
            if (!DateUtils.isSameDay(loadTime, event.getSelectDate())) {
                loadTime = event.getSelectDate();
                loadSelectDate(loadTime);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearFilterEvent event) {
        if (source_type == SOURCE_TYPE_MAIN) {
            // Only the stored filters are reset; the shown list keeps its current filtering until
            // the next load or FilterEvent.
            mainFilters = new ArrayList<>();//清空过滤条件
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(ClearFilterEvent event) {
        if (source_type == SOURCE_TYPE_Early) {
            earlyFilters = new ArrayList<>();//清空过滤条件
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOldDataEvent event) {
        if (source_type == SOURCE_TYPE_MAIN) {
            // Starting from now matters for the finished list after a date was picked, since
            // loadData(true) then keeps loadTime instead of resetting it.
            loadTime = new Date();
            loadData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(UpdateOldDataEvent event) {
        if (source_type == SOURCE_TYPE_Early) {
            loadTime = new Date();
            loadData(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent event) {
        // Acts only on filters sent for this exact type and source; other fragments receive the
        // same event and return here.
        if (source_type != SOURCE_TYPE_MAIN || event.getType() != type || event.getSource_type() != source_type) {
            return;
        } else {
            mainFilters = event.getFilters();
            List<MultiItemEntity> list = new ArrayList<>();
            // Rebuilds from each section's unfiltered ticketInfoListClone, so loosening a filter
            // brings tickets back; sections left with no match are dropped from the display but
            // stay in sectionList.
            for (int i = 0; i < sectionList.size(); i++) {
                TicketInfo.SectionTitle section = (TicketInfo.SectionTitle) sectionList.get(i);
                List<TicketInfo> ticketInfoList = new ArrayList<>();
                for (int j = 0; j < section.ticketInfoListClone.size(); j++) {
                    TicketInfo ticketInfo = section.ticketInfoListClone.get(j);
                    if (isFilter(ticketInfo, event.getFilters())) {
                        ticketInfoList.add(ticketInfo);
                    }
                }
                // Sections start collapsed so that the expand pass below works on a list made only
                // of section headers.
                section.setExpanded(false);
                if (!ticketInfoList.isEmpty()) {
                    //排序 滚球优先
                    Collections.sort(ticketInfoList, (t0, t1) -> {
                        // Collections.sort is stable, so in-progress tickets move ahead while each
                        // group keeps the server order, e.g. [A idle, B live, C idle, D live]
                        // becomes [B, D, A, C].
                        if (t0.getMatch().isInProgress() && !t1.getMatch().isInProgress()) {
                            return -1;
                        } else if (!t0.getMatch().isInProgress() && t1.getMatch().isInProgress()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    });
                    section.setSubItems(ticketInfoList);
                    list.add(section);
                }
            }
            displayList.clear();
            displayList.addAll(list);
            // initLive runs after setNewData because checkNeedLive scans the adapter's data.
            adapter.setNewData(displayList);
            initLive();
            // Expands from the last section backwards: expanding inserts a section's tickets after
            // it, which shifts the indices of later sections but not of earlier ones.
            for (int i = displayList.size() - 1; i >= 0; i--) {
                adapter.expandAll(i, false, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEarly(FilterEvent event) {
        if (source_type != SOURCE_TYPE_Early || event.getType() != type || event.getSource_type() != source_type) {
            return;
        } else {
            // Same rebuild as the main-source handler, stored in and applied with earlyFilters.
            earlyFilters = event.getFilters();
            List<MultiItemEntity> list = new ArrayList<>();
            for (int i = 0; i < sectionList.size(); i++) {
                TicketInfo.SectionTitle section = (TicketInfo.SectionTitle) sectionList.get(i);
                List<TicketInfo> ticketInfoList = new ArrayList<>();
                for (int j = 0; j < section.ticketInfoListClone.size(); j++) {
                    TicketInfo ticketInfo = section.ticketInfoListClone.get(j);
                    if (isFilter(ticketInfo, event.getFilters())) {
                        ticketInfoList.add(ticketInfo);
                    }
                }
                section.setExpanded(false);
                if (!ticketInfoList.isEmpty()) {
                    //排序 滚球优先
                    Collections.sort(ticketInfoList, (t0, t1) -> {
                        if (t0.getMatch().isInProgress() && !t1.getMatch().isInProgress()) {
                            return -1;
                        } else if (!t0.getMatch().isInProgress() && t1.getMatch().isInProgress()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    });
                    section.setSubItems(ticketInfoList);
                    list.add(section);
                }
            }
            displayList.clear();
            displayList.addAll(list);
            adapter.setNewData(displayList);
            initLive();
            for (int i = displayList.size() - 1; i >= 0; i--) {
                adapter.expandAll(i, false, false);
            }
        }
    }

    /**
     * 是否被过滤,true：不过滤，符合条件， false：过滤，不符合条件
     */
    private boolean isFilter(final TicketInfo ticketInfo, final List<Filter> filters) {
        // Returns true only when every filter's rule accepts the ticket and stops at the first
        // rejection; an empty or cleared filter list accepts every ticket.
        for (int i = 0; i < filters.size(); i++) {
            if (!filters.get(i).getFilterRule().filter(ticketInfo)) {
                return false;
            }
        }
        return true;
    }

    private void setupRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new SingleMatchTicketAdapter(getContext(), displayList);
        // The main source uses the plain empty layout; the early source uses a text layout whose
        // message depends on type.
        final View empty = getActivity().getLayoutInflater().inflate(source_type == SOURCE_TYPE_MAIN ? R.layout.view_empty : R.layout.view_empty_text, (ViewGroup) recyclerView.getParent(), false);
        if (source_type == SOURCE_TYPE_Early) {
            TextView textView = (TextView) empty.findViewById(R.id.empty);
            if (textView != null) {
                textView.setText(type == 0 ? "暂无未开赛的赛事" : "暂无已开赛的赛事");
            }
        }
        adapter.setEmptyView(empty);

        if (type == 1) {
            // 已结束的添加底部视图
            adapter.addFooterView(LayoutInflater.from(getContext()).inflate(source_type == SOURCE_TYPE_MAIN ? R.layout.footer_match_list : R.layout.footer_early_empty, null));
        }
        // The not-finished early list also gets the early footer, so the not-finished main list is
        // the only variant without a footer.
        if (type == 0 && source_type == SOURCE_TYPE_Early) {
            adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.footer_early_empty, null));
        }
        recyclerView.setAdapter(adapter);

        initLive();
        // Constructed for its effect on recyclerView; the instance itself is not kept.
        new QuickReturnTopManager(recyclerView);
        final PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.divider_match)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickAdapter() {

                    @Override
                    public void onHeaderClick(final View view, final int section, final int position) {
                        super.onHeaderClick(view, section, position);
                        // The header view's selected state decides the toggle: selected collapses,
                        // otherwise expands; the arrow rotation is then read from the same state.
                        if (view.isSelected()) {
                            adapter.collapse(position, false);
                        } else {
                            adapter.expand(position, false);
                        }
                        MyAnimation.rotation(view.findViewById(R.id.arrow), view.isSelected() ? 180 : 0);
                    }
                })
                .create();
        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);

        // 加载中时拦截触摸事件
        recyclerView.setOnTouchListener(((v, event) -> loading));
        // The adapter calls this to load one section's day; it is ignored while any load runs,
        // otherwise the section becomes currentSection and loadData(false) fetches its date.
        adapter.setSectionLoad(new SingleMatchTicketAdapter.SectionLoad() {
            @Override
            public void load(TicketInfo.SectionTitle section) {
                if (!loading) {
                    currentSection = section;
                    loadData(false);
                }
            }
        });

    }

    private TicketInfo.SectionTitle createSectionTitle(final Date date) {
        return new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(date));
    }

    /**
     * 如果是刷新：
     * 未结束的逻辑：如果默认加载时间小于12点，加载到前一天（早盘除外），否则加载到当天
     * 如果已结束：默认加载当天
     * <p>
     * 如果是加载更多：
     * 加载当前分组的日期
     *
     * @param isRefresh
     */
    private void loadData(final boolean isRefresh) {
        // Set before the request so touches and section loads stay blocked until displayData or
        // error clears it.
        loading = true;
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        Date date;
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // Not finished: start from now, but before 12:00:00 today the main list starts from
            // yesterday; e.g. at 09:30 it fetches yesterday's matches and at 13:00 today's, while
            // the early list always starts today.
            if (type == 0) {
                loadTime = new Date();
                Calendar calendar12 = Calendar.getInstance();
                calendar12.set(Calendar.HOUR_OF_DAY, 12);
                calendar12.set(Calendar.MINUTE, 0);
                calendar12.set(Calendar.SECOND, 0);
                final Date time12 = calendar12.getTime();
                if (loadTime.getTime() < time12.getTime()) {
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(new Date());
                    if (source_type == SOURCE_TYPE_MAIN) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    }
                    loadTime = calendar.getTime();
                }
            } else {
                // Finished: reset to now unless a date was picked, in which case the loadTime set
                // by the date handlers stays.
                if (!mIsSelected) {
                    loadTime = new Date();
                }
            }
            date = loadTime;
        } else {
            // An appended load needs currentSection with a date, which sections from
            // loadMoreIfNeed carry; the refreshed first section is created without one.
            date = currentSection.date;
        }
        addSubscription(MatchHelper.getMatch(date)
                .subscribe(t -> {
                    displayData(t);
                }, t -> {
                    error(t);
                }));
    }

    /**
     * 根据选择的日期 刷新
     *
     * @param date 选择的日期
     */
    private void loadSelectDate(Date date) {
        // Unlike loadData, it neither sets loading nor shows the spinner; displayData still
        // rebuilds because isRefresh is true and titles the section with loadTime, which callers
        // set to the picked date first.
        isRefresh = true;
        addSubscription(MatchHelper.getMatch(date)
                .subscribe(t -> {
                    displayData(t);
                }, t -> {
                    error(t);
                }));
    }

    final void error(final Throwable t) {
        LogUtils.e(t.getMessage());
        t.printStackTrace();
        // Like displayData, checks swipeRefreshLayout for null, since the views may be unbound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showError(t);
        // Cleared last so that touches and section loads work again after a failed request.
        loading = false;
    }


    /**
     * 如果是当天11:40-20:30之间的比赛，则判断为早盘
     * @param datetime
     * @return
     */
    private boolean isEarlyMatch(Date datetime) {
        // True only when the time falls on today's calendar date, compared as yyyy-MM-dd strings,
        // and between 11:40:00 and 20:30:00 today, both ends included; e.g. today 19:00 counts,
        // while today 21:00 or tomorrow 15:00 does not.
        boolean isEarlyMatch = false;
        if (DateUtils.formatDateString(new Date(System.currentTimeMillis()),"yyyy-MM-dd").
                equals(DateUtils.formatDateString(datetime,"yyyy-MM-dd"))) {
            Calendar calendar20_30 = Calendar.getInstance();
            calendar20_30.set(Calendar.HOUR_OF_DAY, 20);
            calendar20_30.set(Calendar.MINUTE, 30);
            calendar20_30.set(Calendar.SECOND, 0);
            final Date maxHour = DateUtils.formatDate(calendar20_30.getTime(),"yyyy-MM-dd HH:mm:ss") ;
            Calendar calendar11_40 = Calendar.getInstance();
            calendar11_40.set(Calendar.HOUR_OF_DAY, 11);
            calendar11_40.set(Calendar.MINUTE, 40);
            calendar11_40.set(Calendar.SECOND, 0);
            final Date minHour = DateUtils.formatDate(calendar11_40.getTime(),"yyyy-MM-dd HH:mm:ss");
            if (datetime.getTime() <= maxHour.getTime()&&datetime.getTime() >= minHour.getTime()) {
                isEarlyMatch = true;
            }
        }
        return isEarlyMatch;
    }

    /**
     * Handles both refresh and appended loads: a refresh rebuilds displayList and sectionList with
     * one section for loadTime, and an appended load fills currentSection. Either way it ends in
     * loadMoreIfNeed, which may start the next day's load.
     */
    final void displayData(final MatchResult result) {
        lastRefreshTime = new Date();///刷新时记录当前时间
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            displayList.clear();
            sectionList.clear();
            if (source_type == SOURCE_TYPE_MAIN) {
                matchListClone.clear();
            } else {
                matchListCloneEarly.clear();
            }
            //刷新的时候加载当天的
            TicketInfo.SectionTitle title = new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(loadTime));
            title.isLoaded = true;
            final List<TicketInfo> ticketInfoList = result.data.matchList;
            List<TicketInfo> list = new ArrayList<>();
            TicketInfo ticketInfo;
            for (int i = 0; i < ticketInfoList.size(); i++) {
                ticketInfo = ticketInfoList.get(i);
                // && binds tighter than ||, so the not-finished list (0) keeps tickets neither
                // ended nor in progress, and the finished list (1) keeps tickets that ended or are
                // in progress.
                if (!ticketInfo.isEnd() && !ticketInfo.getMatch().isInProgress() && type == 0 || (ticketInfo.isEnd() || ticketInfo.getMatch().isInProgress()) && type == 1) {
                    // Only tickets passing the current filters, and for the early source only
                    // early kick-offs, become visible sub-items.
                    if (isFilter(ticketInfo, (source_type == SOURCE_TYPE_MAIN?mainFilters:earlyFilters))) {
                        if (source_type == SOURCE_TYPE_MAIN) {
                            list.add(ticketInfo);
                        } else {
                            //如果是早盘类型
                            if (ticketInfo.getMatch() != null &&ticketInfo.getMatch().datetime!=null && isEarlyMatch(ticketInfo.getMatch().datetime)) {
                                list.add(ticketInfo);
                            }
                        }
                    }
                    // The section's clone keeps every ticket of the right type regardless of
                    // filters, so a later FilterEvent can re-filter from it.
                    title.ticketInfoListClone.add(ticketInfo);
                    if (source_type == SOURCE_TYPE_MAIN) {
                        matchListClone.add(ticketInfo);
                    } else {
                        if (ticketInfo.getMatch() != null &&ticketInfo.getMatch().datetime!=null&& isEarlyMatch(ticketInfo.getMatch().datetime)) {
                            matchListCloneEarly.add(ticketInfo);
                        }
                    }
                }
            }
            if (!list.isEmpty()) {
                //排序 滚球优先
                Collections.sort(list, (t0, t1) -> {
                    if (t0.getMatch().isInProgress() && !t1.getMatch().isInProgress()) {
                        return -1;
                    } else if (!t0.getMatch().isInProgress() && t1.getMatch().isInProgress()) {
                        return 1;
                    } else {
                        return 0;
                    }
                });

                title.setSubItems(list);
            }
            // An empty day is dropped for the main list, but the early list always keeps its
            // single section; the 80 ms clean-up below covers the case where that section shows
            // nothing.
            if (title.ticketInfoListClone.size() > 0||source_type == SOURCE_TYPE_Early) {
                displayList.add(title);
                sectionList.add(title);
            }
        }
        // Fills the section requested by loadData(false); unlike the refresh branch, tickets here
        // are not checked against type.
        if (currentSection != null) {

            if (result.data != null) {
                final List<TicketInfo> ticketInfoList = result.data.matchList;
                List<TicketInfo> list = new ArrayList<>();
                for (int i = 0; i < ticketInfoList.size(); i++) {
                    final TicketInfo ticketInfo = ticketInfoList.get(i);
                    if (isFilter(ticketInfo, (source_type == SOURCE_TYPE_MAIN?mainFilters:earlyFilters))) {
                        if (source_type == SOURCE_TYPE_MAIN) {
                            list.add(ticketInfo);
                        } else {
                            //如果是早盘类型
                            if (ticketInfo.getMatch() != null &&ticketInfo.getMatch().datetime!=null&& isEarlyMatch(ticketInfo.getMatch().datetime)) {
                                list.add(ticketInfo);
                            }
                        }
                    }
                    if (source_type == SOURCE_TYPE_MAIN) {
                        currentSection.ticketInfoListClone.add(ticketInfo);
                    } else {
                        if (ticketInfo.getMatch() != null &&ticketInfo.getMatch().datetime!=null&& isEarlyMatch(ticketInfo.getMatch().datetime)) {
                            currentSection.ticketInfoListClone.add(ticketInfo);
                        }
                    }
                }
                if (!list.isEmpty()) {
                    //排序 滚球优先
                    Collections.sort(list, (t0, t1) -> {
                        if (t0.getMatch().isInProgress() && !t1.getMatch().isInProgress()) {
                            return -1;
                        } else if (!t0.getMatch().isInProgress() && t1.getMatch().isInProgress()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    });
                    currentSection.setSubItems(list);
                }


                // Marking the section loaded and copying its unfiltered tickets into the source's
                // clone list keeps the data handed to startMatchFilter in step with the loaded
                // days.
                currentSection.isLoaded = true;
                if (source_type == SOURCE_TYPE_MAIN) {
                    matchListClone.addAll(currentSection.ticketInfoListClone);
                } else {
                    matchListCloneEarly.addAll(currentSection.ticketInfoListClone);
                }
            }
        }
        // The adapter is touched only when it holds items; after setNewData, the section just
        // filled, or else the first one, is expanded.
        if (adapter.getData().size() > 0) {
            adapter.setNewData(displayList);
            initLive();

            if (currentSection != null) {
                adapter.expand(adapter.getData().indexOf(currentSection));
            } else {
                adapter.expand(0);
            }

            //如果是早盘，解决 加载数据的时候有一个空页面的情况
            if (source_type==SOURCE_TYPE_Early){
                // A single section without sub-items would show as a bare header, so after 80 ms
                // the list is emptied and the adapter's empty view shows instead; a null activity
                // means the fragment is detached and nothing is done.
                if (adapter.getData().size()==1&&adapter.getData().get(0) instanceof TicketInfo.SectionTitle){
                    if (((TicketInfo.SectionTitle)adapter.getData().get(0)).getSubItems()==null
                            ||((TicketInfo.SectionTitle)adapter.getData().get(0)).getSubItems().isEmpty()){
                        Observable.timer(80, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                            final Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // Observable.timer emits on a background scheduler by default, so the
                            // list change is moved to the UI thread.
                            activity.runOnUiThread(() -> {
                                List<MultiItemEntity> list = new ArrayList<>();
                                displayList.clear();
                                displayList.addAll(list);
                                adapter.setNewData(displayList);
                            });
                        });
                    }
                }
            }
        }
        // Runs after a refresh as well, so a refresh restarts the chain of day loads from the new
        // loadTime.
        loadMoreIfNeed(result);
        LogUtil.error("MatchListFragment", "数据条数：" + adapter.getData().size());
    }

    /**
     * 未结束：如果最新比赛日期晚于当前加载日期，就继续加载后一天
     * 已结束：如果未选择日期且加载日期距今不到一天，就继续加载前一天
     * 早盘不加载更多
     *
     * @param result
     */
    private void loadMoreIfNeed(MatchResult result) {
        // The early list never goes beyond its single day.
        if (source_type == SOURCE_TYPE_Early) {
            return;
        }
        TicketInfo.SectionTitle section = null;
        // Not finished: while dateInterval from loadTime to the latest match date is positive, the
        // next day's section is appended and fetched; each response returns here and moves
        // loadTime one day forward until the gap closes.
        if (type == 0) {
            Date latestDate = result.data.getLatestDate();
            if (DateUtils.dateInterval(loadTime.getTime(), latestDate.getTime()) > 0) {
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(loadTime);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                section = new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(calendar.getTime()));
                section.date = calendar.getTime(); //记录section的时间

                section.position = mSectionCount;
                displayList.add(section);
                sectionList.add(section);
                loadTime = calendar.getTime();
                mSectionCount++;
            }
        } else {
            Date now = new Date();
            // Finished: while no date was picked and dateInterval from loadTime to now is under 1,
            // the list steps one day back, appending and fetching that day.
            if (DateUtils.dateInterval(loadTime.getTime(), now.getTime()) < 1 && !mIsSelected) {
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(loadTime);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                section = new TicketInfo.SectionTitle(DateUtils.formatDateWithWeek(calendar.getTime()));
                section.date = calendar.getTime();
                displayList.add(section);
                sectionList.add(section);
                loadTime = calendar.getTime();
            }
        }

        // A null section ends the chain, so the adapter is redrawn and live polling re-evaluated;
        // otherwise loadData(false) fetches the new section's day.
        currentSection = section;
        if (currentSection != null) {
            loadData(false);
        } else {
            adapter.notifyDataSetChanged();
            initLive();
        }
    }

    /**
     * 如果是已开赛的，刷新过滤条件如果有已开赛的，就开始刷新报分数的接口
     */
    private void initLive() {
        // Reset before the check so a previous all-finished state cannot stop a newly started
        // timer on its first tick.
        isAllLiveFinish = false;
        // Polling runs only for the finished list and only while checkNeedLive finds a live ticket
        // in the adapter; otherwise any timer is cancelled.
        if (checkNeedLive() && type == 1) {
            if (handler == null) {
                // Created once and reused, bound to the looper of the thread that first calls
                // initLive, so message 200 from the timer thread is handled there. Each tick loads
                // live scores only while the fragment is visible, and cancels the timer once
                // isAllLiveFinish is set.
                handler = new Handler(msg -> {
                    switch (msg.what) {
                        case 200:
                            if (userVisible && type == 1) {
                                Log.i("live", "reload");
                                if (isAllLiveFinish) {
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                } else {
                                    loadLive();
                                }
                            }
                            break;
                    }
                    return false;
                });
            }
            initLiveTimer();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

    }

    /**
     * Looks only at TicketInfo items in the adapter's data and skips section headers; a null or
     * empty data list means no polling.
     */
    private boolean checkNeedLive() {
        List<MultiItemEntity> dataList = adapter.getData();
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof TicketInfo) {
                TicketInfo ticketInfo = ((TicketInfo) dataList.get(i));
                if (ticketInfo.getMatch().isLiveProgress()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Schedules a task on the timer, creating the timer if absent, that fires at once and then
     * every 30,000 ms and posts message 200 to handler; each call adds another task to the same
     * timer, and the not-finished list schedules nothing.
     */
    private void initLiveTimer() {
        if (type == 1) {
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(200);
                }
            }, 0, 30000);
        }
    }

    private void loadLive() {

        // Results go to updateDataList; failures are only logged by errorLoadLive, and the timer
        // keeps running.
        addSubscription(MatchHelper.getMatchLiveList()
                .subscribe(t -> {
                    updateDataList(t);
                }, t -> {
                    errorLoadLive(t);
                }));
    }

    /**
     * Matches each live ticket in the adapter to a live entry by id and updates its score and
     * status text; a null result, an empty live list or an empty adapter changes nothing.
     */
    final void updateDataList(MatchLiveOverviewResult result) {
        if (result != null) {
            List<MatchLiveOverviewResult.ResultBean> listLive = result.getResult();
            if (listLive == null || listLive.isEmpty()) return;
            if (adapter.getData() == null || adapter.getData().isEmpty()) return;
            List<MultiItemEntity> dataList = adapter.getData();
            // finishCount counts matched tickets reported Played; liveCount counts every live
            // ticket, matched or not.
            int finishCount = 0;
            int liveCount = 0;
            for (int j = 0; j < dataList.size(); j++) {
                if (dataList.get(j) instanceof TicketInfo) {
                    TicketInfo ticketInfo = ((TicketInfo) dataList.get(j));
                    if (ticketInfo.getMatch().isLiveProgress()) {
                        liveCount++;
                        for (int i = 0; i < listLive.size(); i++) {
                            // The ids are compared as strings, with dataId converted through
                            // String.valueOf.
                            if (String.valueOf(ticketInfo.getMatch().dataId).equals(listLive.get(i).getM_id())) {
                                String score = listLive.get(i).getFs_h() + " - " + listLive.get(i).getFs_a();
                                String statusX = listLive.get(i).getStatusX();
                                String minute = listLive.get(i).getMinute();
                                // Blank minutes become 0, and Integer.valueOf then normalises the
                                // text, e.g. "07" is shown as 7; non-numeric text makes
                                // Integer.valueOf throw NumberFormatException.
                                minute = minute == null || minute.isEmpty() ? "0" : minute;
                                int intMinute = Integer.valueOf(minute);
                                String strMinute = "" + intMinute;
                                String match_period = listLive.get(i).getMatch_period();

                                // A null match_period shows the no-result text before statusX is
                                // looked at; Playing sets the score and shows the minute, or the
                                // half-time text when the period is HT; Played sets the score and
                                // counts as finished; any other status shows no result.
                                if (match_period == null) {
                                    ticketInfo.getMatch().setShowLiveText("暂无赛果");
                                } else if (statusX.equals("Fixture")) {
                                    ticketInfo.getMatch().setShowLiveText("暂无赛果");
                                } else if (statusX.equals("Playing")) {
                                    ticketInfo.getMatch().setLiveResult(score);
                                    if (!match_period.equals("HT")) {
                                        ticketInfo.getMatch().setShowLiveText("进行中 " + strMinute + "'");
                                    } else {
                                        ticketInfo.getMatch().setShowLiveText("中场休息");
                                    }
                                } else if (statusX.equals("Played")) {
                                    finishCount++;
                                    ticketInfo.getMatch().setLiveResult(score);
                                    ticketInfo.getMatch().setShowLiveText("已完结");
                                } else {
                                    ticketInfo.getMatch().setShowLiveText("暂无赛果");
                                }
                                //发送比分更新事件
                                EventBus.getDefault().post(listLive.get(i));
                                // Removing the matched entry shortens the search for later
                                // tickets; the inner loop breaks right after, so the shifted
                                // indices are never read.
                                listLive.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            // Example: 3 live tickets with 3 reported Played set the flag, and 3 with 2 Played
            // clear it; with no live ticket both counts are 0, so the flag is set and the next
            // tick cancels the timer.
            if (liveCount == finishCount) {
                isAllLiveFinish = true;
            } else {
                isAllLiveFinish = false;
            }
            // One redraw after all tickets are updated, rather than one per ticket.
            adapter.notifyDataSetChanged();
        }
    }

    final void errorLoadLive(final Throwable t) {
        LogUtils.e(t.getMessage());
        t.printStackTrace();
    }

    @Override
    public String getStatisticsName() {
        return "赛事";
    }

    /**
     * 跳转筛选页面
     */
    public void startMatchFilter() {
        // Hands over references to this source's unfiltered tickets and current filters through
        // the static fields before the filter screen starts.
        sTicketDataClone = source_type == SOURCE_TYPE_MAIN ? matchListClone : matchListCloneEarly;
        sCurrentFilterList = source_type == SOURCE_TYPE_MAIN ? mainFilters : earlyFilters;

        FilterMatchActivity.start(getActivity(), type, source_type);
    }


    /**
     * 跳转时间筛选页面
     */
    public void startDatePicker() {
        if (loadTime != null) {
            DatePickerActivity.start(getActivity(), loadTime);
        }
        // Set even when loadTime is null and whether or not a date is then chosen; nothing in this
        // class clears it, so later refreshes of the finished list keep loadTime and stop stepping
        // back to earlier days.
        mIsSelected = true;
    }
}
