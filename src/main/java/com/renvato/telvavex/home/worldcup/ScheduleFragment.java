/*
 * Shows a match schedule as a list grouped under section titles, with a four-column row of filter
 * tabs above it and a button that jumps to today's matches. getData fetches the schedule on an io
 * thread and sorts it by kick-off time. filterData then rebuilds the shared displayItems list for
 * the selected tab (headerPos) and records today's section in todayStartPos and todayEndPos. The
 * content adapter receives displayItems, and a scroll listener compares today's range with the
 * visible rows to show or hide the navigation button. Tab clicks go through setPosSelect, which
 * refilters the cached allResultList without fetching again.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.entity.TicketInfo.SectionTitle;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.PinnedHeaderItemDecoration;
import com.renvato.telvavex.ui.list.GridSpacingItemDecoration;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.RecyclerViewToPosUtils;
import com.renvato.telvavex.utils.ScreenUtils;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScheduleFragment extends BaseMvpFragment {

    /**
     * These fields are assigned by ScheduleFragment$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.recyclerViewHeader) RecyclerView recyclerViewHeader;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_navigation) ImageView ivNavigation;
    @Bind(R.id.tv_navigation) TextView tvNavigation;
    @Bind(R.id.ll_navigation) LinearLayout llNavigation;
    private ScheduleAdapter contentAdapter;
    private BaseQuickAdapter<ScheduleHeader, BaseViewHolder> headerAdapter;

    /**
     * A tab's index in this list is the value stored in headerPos and chooses the case in
     * filterData.
     */
    private List<ScheduleHeader> headerList = new ArrayList<>();

    private int headerPos = 0;

    /**
     * Holds the time-sorted list from the last successful fetch. It stays null until the first
     * fetch succeeds.
     */
    private List<TicketInfo> allResultList;

    /**
     * The same list instance is cleared and refilled on every filter. It mixes SectionTitle rows
     * with the TicketInfo rows that follow them.
     */
    List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * Both hold positions in displayItems: the start is today's SectionTitle and the end is that
     * section's last match. Both are -1 when no section is titled with today's date.
     */
    private int todayStartPos = -1;
    private int todayEndPos = -1;
    /**
     * Formatted with the same DateUtils call used for match dates, so the strings can be compared
     * with equals. It is computed once, when the fragment is created.
     */
    private String today = DateUtils.formatDateWithWeek(new Date(System.currentTimeMillis()));

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so the network call is made directly in getData.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {
        // The order of these labels must match the cases in filterData. The first tab starts
        // selected, which agrees with headerPos being 0.
        headerList.add(new ScheduleHeader("全部比赛", true));
        headerList.add(new ScheduleHeader("分组赛"));
        headerList.add(new ScheduleHeader("16强"));
        headerList.add(new ScheduleHeader("半准决赛"));
        headerList.add(new ScheduleHeader("半决赛"));
        headerList.add(new ScheduleHeader("季军赛"));
        headerList.add(new ScheduleHeader("决赛"));
        headerAdapter = new BaseQuickAdapter<ScheduleHeader, BaseViewHolder>(R.layout.item_schedule_header) {
            @Override
            protected void convert(BaseViewHolder holder, ScheduleHeader item) {
                bindHeader(holder, item);
            }

            protected void bindHeader(BaseViewHolder holder, final ScheduleHeader header) {
                TextView tvText = (TextView) holder.getView(R.id.tv_text);
                tvText.setText(header.getText());
                tvText.setSelected(header.isSelect());
                // The position is read when the click happens, so it reflects the holder's current
                // place in the list.
                tvText.setOnClickListener(view -> {
                    setPosSelect(holder.getLayoutPosition());
                });
            }
        };
        recyclerViewHeader.setAdapter(headerAdapter);
        headerAdapter.setNewData(headerList);

        // The decoration's column count of 4 matches the GridLayoutManager span set on the next
        // line.
        recyclerViewHeader.addItemDecoration(
                new GridSpacingItemDecoration(4,
                        ScreenUtils.dpToPxInt(getContext(), 10), true));
        recyclerViewHeader.setLayoutManager(new GridLayoutManager(getContext(), 4));

        headerPos = 0;

        contentAdapter = new ScheduleAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The pinned-header decoration draws dividers. Its click listener only delegates to the
        // default adapter behaviour.
        PinnedHeaderItemDecoration dividerItemDecoration = new
                PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.divider_dcdcdc_05)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(
                        new OnHeaderClickAdapter() {
                            @Override
                            public void onHeaderClick(View view, int groupPosition, int dataPosition) {
                                super.onHeaderClick(view, groupPosition, dataPosition);
                            }
                        })
                .create();
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(contentAdapter);

        contentAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        contentAdapter.addFooterView(View.inflate(getContext(), R.layout.footer_early_empty, null));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh fetches the schedule again and refilters it with the current tab.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getData();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the current view has no section for today, the button's visibility is left
                // as getData or setPosSelect set it.
                if (todayStartPos != -1) {
                    setNavigationStatus(recyclerView);
                }
            }
        });

        // up means today's section lies above the visible rows; that case uses the smooth variant,
        // and the other case uses moveToPos.
        llNavigation.setOnClickListener(view -> {
            if (up) {
                RecyclerViewToPosUtils.smoothMoveToPosition(recyclerView, todayStartPos);
            } else {
                RecyclerViewToPosUtils.moveToPos(recyclerView, todayStartPos);
            }
        });

        // Posting the call defers the spinner and the first fetch until the layout has been
        // attached.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getData();
        });
    }

    /**
     * Remembers the direction from the last time the button was shown, so the hide calls can pass
     * it through unchanged.
     */
    private boolean up;
    /**
     * Example: today spans positions 5..8. With rows 0..3 visible, 5 > 3, so up is false and the
     * button shows pointing down. With rows 10..15 visible, 8 < 10, so up is true and the button
     * is rotated. With rows 4..9 visible the whole section is on screen and the button is hidden.
     * A partly visible section falls into the last branch and is also hidden.
     */
    private void setNavigationStatus(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        int lastItemPos = layoutManager.findLastVisibleItemPosition();

        if (todayStartPos >= firstItemPos && todayEndPos <= lastItemPos) {
            setNavigationStatus(false, up);
        } else if (todayEndPos < firstItemPos) {
            up = true;
            setNavigationStatus(true, up);
        } else if (todayStartPos > lastItemPos) {
            up = false;
            setNavigationStatus(true, up);
        } else {
            setNavigationStatus(false, up);
        }
    }

    /**
     * A null or empty list leaves displayItems empty and both positions at -1. A headerPos with no
     * matching case does the same.
     */
    private List<MultiItemEntity> filterData(List<TicketInfo> list) {
        todayStartPos = -1;
        todayEndPos = -1;
        displayItems.clear();
        if (list != null && !list.isEmpty()) {
            switch (headerPos) {
                case 0: {
                    allData(list);
                    break;
                }
                case 1: {
                    teamData(list);
                    break;
                }
                case 2: {
                    // 16 强
                    dataOther(list, "世界杯1/8决赛");
                    break;
                }
                case 3: {
                    // 半准决赛
                    dataOther(list, "世界杯1/4决赛");
                    break;
                }
                case 4: {
                    // 半决赛
                    dataOther(list, "世界杯半决赛");
                    break;
                }
                case 5: {
                    // 季军赛
                    dataOther(list, "世界杯三/四名决赛");
                    break;
                }
                case 6: {
                    // 决赛
                    dataOther(list, "世界杯决赛");
                    break;
                }
            }
        }
        return displayItems;
    }

    /**
     * Walks the time-sorted list and starts a new SectionTitle whenever the formatted date
     * changes. Each match is added both under its title and as its own row.
     */
    private void allData(List<TicketInfo> list) {
        String tempDate = "";
        SectionTitle title = null;
        for (int i = 0; i < list.size(); i++) {
            String date = DateUtils.formatDateWithWeek(list.get(i).getMatch().datetime);
            if (!tempDate.equals(date)) {
                tempDate = date;
                if (tempDate.equals(today)) {
                    // At this point i is an index into list, not into displayItems. Every inserted
                    // title shifts the row positions to the right, so today's title sits at or
                    // after i, and the scan below can start there.
                    todayStartPos = i;
                }
                title = new SectionTitle(date);
                displayItems.add(title);
            }
            title.addSubItem(list.get(i));
            displayItems.add(list.get(i));
        }

        if (todayStartPos >= 0) {
            for (int i = todayStartPos; i < displayItems.size(); i++) {
                if (displayItems.get(i) instanceof SectionTitle) {
                    SectionTitle sectionTitle = (SectionTitle) displayItems.get(i);
                    if (sectionTitle.title.equals(today)) {
                        todayStartPos = i;
                        // Example: if today's title is at 5 and has 3 matches, the end is 8, which
                        // is its last match row at positions 6, 7 and 8.
                        todayEndPos = i + sectionTitle.getSubItems().size();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the group view from a copy of the list, so the time-sorted allResultList keeps its
     * order.
     */
    private void teamData(List<TicketInfo> list) {
        List<TicketInfo> temp = new ArrayList<>();
        temp.addAll(list);
        // 分组排序
        Collections.sort(temp, (o1, o2) -> {
            TicketInfo l1 = (TicketInfo) o1;
            TicketInfo l2 = (TicketInfo) o2;
            if (l1.getMatch().extra == null || l2.getMatch().extra == null) {
                return l1.getMatch().extra == null ? (l2.getMatch().extra == null ? 0 : -1) : 1;
            }
            if (l1.getMatch().extra != null && l2.getMatch().extra != null
                    && l1.getMatch().extra.compareTo(l2.getMatch().extra) < 0) {
                return -1;
            } else if (l1.getMatch().extra != null && l2.getMatch().extra != null
                    && l1.getMatch().extra.compareTo(l2.getMatch().extra) > 0) {
                return 1;
            } else {
                return 0;
            }
        });

        if (temp != null && !temp.isEmpty()) {
            String tempGroup = "";
            SectionTitle item = null;
            for (int i = 0; i < temp.size(); i++) {
                String group = temp.get(i).getMatch().extra;
                String lCn = temp.get(i).getMatch().lCn;
                // An entry is kept only if it has both a group and a league and its league equals
                // the group-stage name. todayStartPos is never set here, so the navigation button
                // stays hidden on this tab.
                if (!TextUtils.isEmpty(group) && !TextUtils.isEmpty(lCn)) {
                    if (lCn.equals("世界杯小组赛")) {
                        if (!tempGroup.equals(group)) {
                            tempGroup = group;
                            item = new SectionTitle(group + "组");
                            displayItems.add(item);
                        }
                        if (item != null) {
                            item.addSubItem(temp.get(i));
                        }
                        displayItems.add(temp.get(i));
                    }
                }
            }
        }
    }

    /**
     * Keeps only the matches whose league equals title and groups them by date, the same way
     * allData does.
     */
    private void dataOther(List<TicketInfo> list, String title) {
        String tempDate = "";
        SectionTitle sectionTitle = null;
        for (int i = 0; i < list.size(); i++) {
            String date = DateUtils.formatDateWithWeek(list.get(i).getMatch().datetime);
            String lCn = list.get(i).getMatch().lCn;
            if (!TextUtils.isEmpty(lCn) && lCn.equals(title)) {
                if (!tempDate.equals(date)) {
                    tempDate = date;
                    if (tempDate.equals(today)) {
                        // This records a list index only as a flag that today is present. The scan
                        // below starts at 0 to find the real row.
                        todayStartPos = i;
                    }
                    sectionTitle = new SectionTitle(date);
                    displayItems.add(sectionTitle);
                }
                if (sectionTitle != null) {
                    sectionTitle.addSubItem(list.get(i));
                }
                displayItems.add(list.get(i));
            }
        }
        if (todayStartPos >= 0) {
            for (int i = 0; i < displayItems.size(); i++) {
                if (displayItems.get(i) instanceof SectionTitle) {
                    SectionTitle sectionTitle1 = (SectionTitle) displayItems.get(i);
                    if (sectionTitle1.title.equals(today)) {
                        todayStartPos = i;
                        todayEndPos = i + sectionTitle1.getSubItems().size();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the subscription from the most recent getData call is kept here.
     */
    private Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void getData() {
        // Because schedule has the type Schedule, the call inside map resolves to the Schedule
        // overload. It runs on the io thread and returns the sorted match list, not display rows.
        disposable = Network.getTelvaVexApi().getSchedule("2018-07-15", "2018-06-14")
                .map(schedule -> {
                    return filterData(schedule);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allResultList -> {
                    this.allResultList = allResultList;
                    // The rows are rebuilt on the main thread with the current headerPos. Tab 1
                    // switches the adapter to its team layout.
                    filterData(allResultList);
                    contentAdapter.setSelectType(headerPos == 1 ?
                            ScheduleAdapter.TYPE_TEAM : ScheduleAdapter.TYPE_ALL);
                    contentAdapter.setNewData(displayItems);
                    // The null check guards against the views having already been unbound when the
                    // result arrives.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    if (todayStartPos == -1) {
                        setNavigationStatus(false, up);
                    } else {
                        setNavigationStatus(recyclerView);
                        // After a fetch the list returns to the top, and the navigation button
                        // offers the way to today.
                        RecyclerViewToPosUtils.moveToPos(recyclerView, 0);
                    }

                }, throwable -> {
                    // On failure a message is shown and the spinner stops, while allResultList and
                    // the list on screen stay as they were.
                    throwable.printStackTrace();
                    showMessage(HttpError.getErrorMessage(throwable));
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Sorts the response's own result list in place by match time. A null schedule yields null,
     * which the subscriber then turns into an empty view.
     */
    private List<TicketInfo> filterData(Schedule schedule) {
        if (schedule == null) {
            return null;
        }
        List<TicketInfo> list = schedule.getResult();
        // 时间排序
        if (list != null && !list.isEmpty()) {
            Collections.sort(list, (o1, o2) -> {
                TicketInfo l1 = (TicketInfo) o1;
                TicketInfo l2 = (TicketInfo) o2;
                if (l1.getMatch().datetime.getTime() < l2.getMatch().datetime.getTime()) {
                    return -1;
                } else if (l1.getMatch().datetime.getTime() > l2.getMatch().datetime.getTime()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        }
        return list;
    }

    /**
     * The arrow is rotated 180 degrees when today's section is above the visible rows. Hiding the
     * button ignores up.
     */
    private void setNavigationStatus(boolean show, boolean up) {
        if (show) {
            ivNavigation.setRotation(up ? 180f : 0f);
            llNavigation.setVisibility(View.VISIBLE);
        } else {
            llNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Selecting the tab that is already active does nothing. Otherwise the tab flags are updated,
     * headerPos changes, and the cached data is refiltered without a network call.
     */
    final void setPosSelect(int pos) {
        if (headerList != null && !headerList.isEmpty() && headerPos != pos) {
            for (int i = 0; i < headerList.size(); i++) {
                headerList.get(i).setSelect(i == pos);
            }
            headerAdapter.setNewData(headerList);
            headerPos = pos;

            // If this runs before the first fetch succeeds, allResultList is null and the list
            // shows the empty view.
            filterData(allResultList);
            contentAdapter.setSelectType(headerPos == 1 ?
                    ScheduleAdapter.TYPE_TEAM : ScheduleAdapter.TYPE_ALL);
            contentAdapter.setNewData(displayItems);
            if (todayStartPos == -1) {
                setNavigationStatus(false, up);
            } else {
                setNavigationStatus(recyclerView);
                RecyclerViewToPosUtils.moveToPos(recyclerView, 0);
            }
            if (headerPos == 1) {
                RecyclerViewToPosUtils.moveToPos(recyclerView, 0);
            }
        }
    }

    /**
     * Holds a tab's label and its selected flag. The selected flag drives the TextView's selected
     * state in bindHeader.
     */
    class ScheduleHeader {
        private String text;
        private boolean select;

        public ScheduleHeader() {
        }

        public ScheduleHeader(String text) {
            this.text = text;
        }

        public ScheduleHeader(String text, boolean select) {
            this.text = text;
            this.select = select;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
