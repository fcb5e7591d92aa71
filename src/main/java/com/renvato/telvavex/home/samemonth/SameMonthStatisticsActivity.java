/*
 * Shows same-month statistics for one selected league at a time: a dropdown in the action bar
 * lists the current month's leagues, and the list below shows five statistic groups for the chosen
 * one. initData asks the presenter for the month's leagues, getBooksFinish picks a default league
 * and stores its bookId, and loadData requests that book, whose answer arrives in showDataList.
 * showDataList merges the book's history table with its current table into the five groups and
 * hands them to the adapter. The fields books, bookId and titleIsExpand are shared by the title
 * dropdown, the refresh gesture and these callbacks. initTitleText must run before the callbacks,
 * because they feed leagueMatchesAdapter, which it creates.
 */
package com.renvato.telvavex.home.samemonth;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.match.entity.result.BookData;
import com.renvato.telvavex.match.entity.result.BookDataData;
import com.renvato.telvavex.ui.list.GridSpacingItemDecoration;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SameMonthStatisticsActivity extends BaseMvpActivity implements SameMonthStatisticsContract.View {

    @Bind(R.id.tv_read_more_text)
    TextView tvReadMoreText;
    @Bind(R.id.iv_expand)
    ImageView ivExpand;
    @Bind(R.id.fl_expand)
    FrameLayout flExpand;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.tv_header_text)
    TextView tvHeaderText;

    private SameMonthAdapter sameMonthAdapter;
    /**
     * Five placeholder groups built in initView; their order must match the indices that
     * getSameMonthPos returns.
     */
    private List<SameMonthStatistics> sameMonthStatisticsList;
    /**
     * League list for the month from the last getBooksFinish; it may be null or empty, which
     * setPopSelect checks before use.
     */
    private Books books;
    /**
     * Id of the book currently shown; null until getBooksFinish picks one, and loadData sends no
     * request while it is null.
     */
    private String bookId;
    private View actionbarLayout;
    private TextView tvTitle;
    private ImageView ivTitleExpand;
    /**
     * True while the title arrow points up and the league popup is meant to be open; flipped by
     * the title tap and by dismissPop.
     */
    private boolean titleIsExpand;
    private PopupWindow popupWindow;
    private LeagueMatchesAdapter leagueMatchesAdapter;
    /**
     * Whether the read-more text is shown in full; toggled by expand.
     */
    private boolean mIsExpand;
    /**
     * Current month as a number; for example, a date formatted as "03" parses to 3. It is read
     * once, when the activity object is created, so it stays fixed for that instance.
     */
    private int month = Integer.valueOf(DateUtils.formatDateString(new Date(System.currentTimeMillis()), "MM"));


    /**
     * Delegates to getPresenter, so the base class and this class share the same lazily created
     * instance.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SameMonthStatisticsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Creates the presenter on first use and stores it in the inherited presenter field; later
     * calls return that same object.
     */
    protected SameMonthStatisticsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SameMonthStatisticsPresenter(this);
        }
        return (SameMonthStatisticsContract.Presenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_month_statistics;
    }

    /**
     * Sets up the list and pull-to-refresh, then fills the adapter with five empty groups so the
     * section rows show before any data arrives, and finally shows the progress dialog.
     */
    @Override
    protected void initView() {
        initTitleText();
        sameMonthAdapter = new SameMonthAdapter();
        recyclerView.setAdapter(sameMonthAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(this)
                .setResId(R.drawable.divider_match)
                .setUnDrawIndex(0)
                .setBottom(ScreenUtils.dpToPxInt(this, 10))
                .setWithFooter(false)
                .build());
        sameMonthAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        final View footerView = View.inflate(this, R.layout.footer_same_month, null);
        sameMonthAdapter.setFooterView(footerView);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull reloads the current book; if no book has been chosen yet, loadData stops the
        // spinner at once.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());

        // The groups are added in index order 0 to 4 as used by getSameMonthPos; showDataList
        // rebuilds the same five groups in the same order.
        sameMonthStatisticsList = new ArrayList<>();
        SameMonthStatistics nonHandicap = new SameMonthStatistics("非让球", "主胜奖金");
        sameMonthStatisticsList.add(nonHandicap);
        SameMonthStatistics handicap = new SameMonthStatistics("让球", "主胜奖金");
        sameMonthStatisticsList.add(handicap);
        SameMonthStatistics nonHandicapDate = new SameMonthStatistics("非让球日期", "日期");
        sameMonthStatisticsList.add(nonHandicapDate);
        SameMonthStatistics handicapDate = new SameMonthStatistics("让球日期", "日期");
        sameMonthStatisticsList.add(handicapDate);
        SameMonthStatistics handicapCount = new SameMonthStatistics("让球数", "让球");
        sameMonthStatisticsList.add(handicapCount);
        sameMonthAdapter.setNewData(sameMonthStatisticsList);
        showProgressDialog();
    }

    /**
     * Puts a custom title with a league dropdown into the support action bar and builds the popup
     * that lists the leagues. With no action bar it returns at once, and tvTitle, ivTitleExpand,
     * popupWindow and leagueMatchesAdapter stay null.
     */
    private void initTitleText() {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionbarLayout = LayoutInflater.from(this).inflate(R.layout.view_same_month_title, null);
        // The first setCustomView gives the view ActionBar.LayoutParams, which the cast on the
        // next line relies on; the params are then adjusted and applied again.
        getSupportActionBar().setCustomView(actionbarLayout, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        ActionBar.LayoutParams layoutParams = (ActionBar.LayoutParams) actionbarLayout.getLayoutParams();
        // Clears every horizontal gravity bit and adds CENTER_VERTICAL, so no left, right or
        // horizontal-center setting remains on the title.
        layoutParams.gravity = layoutParams.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK |
                Gravity.CENTER_VERTICAL;
        getSupportActionBar().setCustomView(actionbarLayout, layoutParams);
        tvTitle = (TextView) actionbarLayout.findViewById(R.id.tv_title);
        LinearLayout llMatch = (LinearLayout) actionbarLayout.findViewById(R.id.ll_match);
        ivTitleExpand = (ImageView) actionbarLayout.findViewById(R.id.iv_expand);
        // Each tap flips the open state and turns the arrow to 180 degrees when open and 0 when
        // closed; a closing tap dismisses the popup only if it is still showing.
        llMatch.setOnClickListener(v -> {
            titleIsExpand = !titleIsExpand;
            ivTitleExpand.setRotation(titleIsExpand ? 180 : 0);
            if (popupWindow == null) {
                return;
            }
            if (titleIsExpand) {
                // The y offset is half the gap between the bar height and the custom view height.
                // With a 56 px bar and a 40 px view it is 8 px, which moves the popup from the
                // bottom of the vertically centred title down to the bottom edge of the bar.
                popupWindow.showAsDropDown(getSupportActionBar().getCustomView(), 0, (getSupportActionBar().getHeight() - getSupportActionBar().getCustomView().getHeight()) / 2);
            } else if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        final View popView = View.inflate(this, R.layout.pop_league_matches, null);
        //创建popWindow
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        // With no background and outside touches not closing it, this code closes the popup
        // itself: on the title tap, on a league pick or on back press.
        popupWindow.setOutsideTouchable(false);

        RecyclerView popupRecyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        // Leagues are shown three per row with 10 dp spacing between cells.
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        popupRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPxInt(this, 10), false));
        leagueMatchesAdapter = new LeagueMatchesAdapter();
        popupRecyclerView.setAdapter(leagueMatchesAdapter);
        // A pick first updates the selection and loads data, then closes the popup and flips the
        // arrow back.
        leagueMatchesAdapter.setOnItemClickListener((adapter, view, position) -> {
            setPopSelect(position);
            dismissPop();
        });
    }

    /**
     * Flips titleIsExpand instead of setting it to false, so it must be called only while the
     * popup is open (flag true); otherwise the flag and arrow would read as open while the popup
     * is closed.
     */
    private void dismissPop() {
        titleIsExpand = !titleIsExpand;
        ivTitleExpand.setRotation(titleIsExpand ? 180 : 0);
        popupWindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open league popup; ivTitleExpand is checked because dismissPop
        // rotates it.
        if (popupWindow != null && popupWindow.isShowing() && (ivTitleExpand != null)) {
            dismissPop();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Selects the league at position: it updates the header, the title and the analytics label,
     * marks only that entry as selected, and reloads only when its bookId differs from the one
     * shown. It returns early when there are no leagues.
     */
    private void setPopSelect(int position) {
        if (books == null || books.getDataList() == null || books.getDataList().isEmpty()) {
            return;
        }
        // For a league L and month 3, the label is "初盘" + L + "3月统计", and the header shows only
        // the month part.
        final String lable = "初盘" + books.getDataList().get(position).getLeague() + month + "月统计";
        tvHeaderText.setText(month + "月统计");
        AnalyticsManager.onEvent(getApplicationContext(), "同月统计", lable);
        if (tvTitle != null) {
            tvTitle.setText(books.getDataList().get(position).getLeague() + "统计");
        }
        // Stays true unless the chosen entry's bookId equals the current one; when it stays true,
        // loadData has already been called in the loop and the progress dialog is shown after that
        // call.
        boolean needReload = true;
        for (int i = 0; i < books.getDataList().size(); i++) {
            boolean selected = i == position;
            books.getDataList().get(i).setSelect(selected);
            if (!selected) {
                continue;
            }
            // The same book is already shown, so no request is sent; continue lets the loop go on
            // clearing the other entries' selection flags.
            if (bookId != null && bookId.equals(books.getDataList().get(i).getBookId())) {
                needReload = false;
                continue;
            }
            bookId = books.getDataList().get(i).getBookId();
            loadData();
        }
        // The whole list is given to the adapter again, so the changed selection flags are
        // redrawn.
        leagueMatchesAdapter.setNewData(books.getDataList());
        if (needReload) {
            showProgressDialog();
        }
    }

    /**
     * Switches the read-more text between two lines and no limit, turning its arrow to 270 degrees
     * when expanded and to 90 when collapsed.
     */
    @OnClick(R.id.fl_expand)
    void expand() {
        mIsExpand = !mIsExpand;
        tvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
        ivExpand.setRotation(mIsExpand ? 270 : 90);
    }

    /**
     * Starts the chain: the month's leagues come back in getBooksFinish.
     */
    @Override
    protected void initData() {
        getPresenter().getBooks(month);
    }

    /**
     * Stores the leagues and picks the default: the first entry whose league equals the "英超"
     * literal, or the first entry if none does. For example, in [A, 英超, C] index 1 is chosen. The
     * chosen entry is marked selected, its bookId is loaded, and the list is given to the popup
     * adapter. A null or empty result leaves bookId unchanged and loads nothing.
     */
    @Override
    public void getBooksFinish(Books books) {
        // Stored before the emptiness check, so setPopSelect later sees the same null or empty
        // value and returns early.
        this.books = books;
        if (books == null || books.getDataList() == null || books.getDataList().isEmpty()) {
            return;
        }
        Books.Data firstData = null;
        for (int i = 0; i < books.getDataList().size(); i++) {
            if (books.getDataList().get(i).getLeague().equals("英超")) {
                firstData = books.getDataList().get(i);
                break;
            }
        }
        if (firstData == null) {
            firstData = books.getDataList().get(0);
        }
        firstData.setSelect(true);
        bookId = firstData.getBookId();
        if (tvTitle != null) {
            tvTitle.setText(firstData.getLeague() + "统计");
        }
        final String lable = "初盘" + firstData.getLeague() + month + "月统计";
        tvHeaderText.setText(month + "月统计");
        AnalyticsManager.onEvent(getApplicationContext(), "同月统计", lable);
        loadData();
        leagueMatchesAdapter.setNewData(books.getDataList());
    }

    /**
     * Requests the selected book, whose answer comes back through showDataList. Without a bookId
     * no request is made, so the refresh spinner is stopped here, since no request will finish to
     * stop it.
     */
    final void loadData() {
        if (bookId == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        getPresenter().getBookById(bookId);
    }

    /**
     * Besides the base behaviour, ends a pull-to-refresh that is still running; the null check
     * covers calls made while the views are unbound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A shown message also ends an active pull-to-refresh, so the spinner does not stay on after a
     * request that reports a message instead of data.
     */
    @Override
    public void showMessage(String s) {
        super.showMessage(s);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // Maps a data type title to its index in the statistics list, -1 if unknown
    private int getSameMonthPos(String title) {
        int pos = -1;
        // The returned indices address the five groups in the order they are built in initView and
        // showDataList; a new title would need a new group at a matching index.
        switch (title) {
            case "爆冷统计":
                pos = 0;
                break;
            case "让球爆冷统计":
                pos = 1;
                break;
            case "竞彩日期爆冷统计":
                pos = 2;
                break;
            case "竞彩让球日期爆冷统计":
                pos = 3;
                break;
            case "让球数爆冷统计":
                pos = 4;
                break;
            default:
                break;
        }
        return pos;
    }

    /**
     * Rebuilds the five groups from a book. A null book resets the shared list to five empty
     * groups. Otherwise the history table fills the groups first and the current table is then
     * merged into them, so history entries already exist when current rows look for a match. The
     * weekday groups are then sorted, and the result replaces the adapter's data.
     */
    @Override
    public void showDataList(BookById bookById) {
        if (bookById == null) {
            sameMonthStatisticsList.clear();
            SameMonthStatistics nonHandicap = new SameMonthStatistics("非让球", "主胜奖金");
            sameMonthStatisticsList.add(nonHandicap);
            SameMonthStatistics handicap = new SameMonthStatistics("让球", "主胜奖金");
            sameMonthStatisticsList.add(handicap);
            SameMonthStatistics nonHandicapDate = new SameMonthStatistics("非让球日期", "日期");
            sameMonthStatisticsList.add(nonHandicapDate);
            SameMonthStatistics handicapDate = new SameMonthStatistics("让球日期", "日期");
            sameMonthStatisticsList.add(handicapDate);
            SameMonthStatistics handicapCount = new SameMonthStatistics("让球数", "让球");
            sameMonthStatisticsList.add(handicapCount);
            sameMonthAdapter.setNewData(sameMonthStatisticsList);
            return;
        }
        // The rows are built in a fresh local list with the same name as the field, and this list
        // goes to the adapter; the field keeps the list from initView or from the null branch.
        List<SameMonthStatistics> sameMonthStatisticsList = new ArrayList<>();
        SameMonthStatistics nonHandicap = new SameMonthStatistics("非让球", "主胜奖金");
        sameMonthStatisticsList.add(nonHandicap);
        SameMonthStatistics handicap = new SameMonthStatistics("让球", "主胜奖金");
        sameMonthStatisticsList.add(handicap);
        SameMonthStatistics nonHandicapDate = new SameMonthStatistics("非让球日期", "日期");
        sameMonthStatisticsList.add(nonHandicapDate);
        SameMonthStatistics handicapDate = new SameMonthStatistics("让球日期", "日期");
        sameMonthStatisticsList.add(handicapDate);
        SameMonthStatistics handicapCount = new SameMonthStatistics("让球数", "让球");
        sameMonthStatisticsList.add(handicapCount);

        // Pass one: each history row becomes a new entry through setMonthData. Groups 0 and 1 are
        // keyed by hRate, groups 2 and 3 by dayOfWeek, and group 4 by fixedodds; a row whose key
        // is null is dropped.
        List<BookData> bookDataList;
        bookDataList = bookById.getDataTable();
        if (bookDataList != null && !bookDataList.isEmpty()) {
            for (int i = 0; i < bookDataList.size(); i++) {
                BookData bookData01 = bookDataList.get(i);
                // Entries whose dtype is not one of the five titles that getSameMonthPos knows are
                // skipped. This lookup runs before the empty-data check.
                int pos = getSameMonthPos(bookData01.getDtype());
                if (pos < 0) {
                    continue;
                }
                List<SameMonthStatistics.SameMonth> sameMonthList = sameMonthStatisticsList.get(pos).getSameMonthList();
                if (bookData01.getData() == null || bookData01.getData().isEmpty()) {
                    continue;
                }
                // A group's list is created on its first non-empty data set, so a group that gets
                // no data keeps whatever getSameMonthList returned when the group was built.
                if (sameMonthList == null) {
                    sameMonthStatisticsList.get(pos).setSameMonthList(new ArrayList<>());
                    sameMonthList = sameMonthStatisticsList.get(pos).getSameMonthList();
                }
                for (int j = 0; j < bookData01.getData().size(); j++) {
                    BookDataData bookDataData = bookData01.getData().get(j);
                    SameMonthStatistics.SameMonth monthData = new SameMonthStatistics.SameMonth();
                    switch (pos) {
                        case 0:
                            if (bookDataData.gethRate() != null) {
                                monthData.setMonthData(bookDataData, bookDataData.gethRate());
                                sameMonthList.add(monthData);
                            }
                            break;
                        case 1:
                            if (bookDataData.gethRate() != null) {
                                monthData.setMonthData(bookDataData, bookDataData.gethRate());
                                sameMonthList.add(monthData);
                            }
                            break;
                        case 2:
                            if (bookDataData.getDayOfWeek() != null) {
                                monthData.setMonthData(bookDataData, bookDataData.getDayOfWeek());
                                sameMonthList.add(monthData);
                            }
                            break;
                        case 3:
                            if (bookDataData.getDayOfWeek() != null) {
                                monthData.setMonthData(bookDataData, bookDataData.getDayOfWeek());
                                sameMonthList.add(monthData);
                            }
                            break;
                        case 4:
                            if (bookDataData.getFixedodds() != null) {
                                monthData.setMonthData(bookDataData, bookDataData.getFixedodds());
                                sameMonthList.add(monthData);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Pass two: each current row is merged through setNowData into the entry whose getScope()
        // equals its key, using the same key per group as pass one. When the group is empty or no
        // scope matches, a new entry is added instead.
        bookDataList = bookById.getCurrentDataTable();
        if (bookDataList != null && !bookDataList.isEmpty()) {
            for (int i = 0; i < bookDataList.size(); i++) {
                BookData bookData01 = bookDataList.get(i);
                int pos = getSameMonthPos(bookData01.getDtype());
                if (pos < 0) {
                    continue;
                }
                List<SameMonthStatistics.SameMonth> sameMonthList = sameMonthStatisticsList.get(pos).getSameMonthList();
                if (bookData01.getData() == null || bookData01.getData().isEmpty()) {
                    continue;
                }
                if (sameMonthList == null) {
                    sameMonthStatisticsList.get(pos).setSameMonthList(new ArrayList<>());
                    sameMonthList = sameMonthStatisticsList.get(pos).getSameMonthList();
                }
                for (int j = 0; j < bookData01.getData().size(); j++) {
                    BookDataData bookDataData = bookData01.getData().get(j);
                    // Reset for every row, so a match found for the previous row is never reused.
                    SameMonthStatistics.SameMonth monthData = null;
                    switch (pos) {
                        case 0:
                            if (bookDataData.gethRate() != null) {
                                if (sameMonthList.isEmpty()) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.gethRate());
                                    sameMonthList.add(sameMonth);
                                    // This break leaves only the switch; the j loop goes on with
                                    // the next row, which now finds a non-empty list.
                                    break;
                                }
                                // The search has no break, so when several entries share a scope,
                                // the last matching one receives the current data.
                                for (int index = 0; index < sameMonthList.size(); index++) {
                                    if (sameMonthList.get(index).getScope() != null && bookDataData.gethRate().equals(sameMonthList.get(index).getScope())) {
                                        monthData = sameMonthList.get(index);
                                    }
                                }
                                if (monthData == null) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.gethRate());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                monthData.setNowData(bookDataData, bookDataData.gethRate());
                            }
                            break;
                        case 1:
                            if (bookDataData.gethRate() != null) {
                                if (sameMonthList.isEmpty()) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.gethRate());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                for (int index = 0; index < sameMonthList.size(); index++) {
                                    if (sameMonthList.get(index).getScope() != null && bookDataData.gethRate().equals(sameMonthList.get(index).getScope())) {
                                        monthData = sameMonthList.get(index);
                                    }
                                }
                                if (monthData == null) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.gethRate());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                monthData.setNowData(bookDataData, bookDataData.gethRate());
                            }
                            break;
                        case 2:
                            if (bookDataData.getDayOfWeek() != null) {
                                if (sameMonthList.isEmpty()) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                for (int index = 0; index < sameMonthList.size(); index++) {
                                    if (sameMonthList.get(index).getScope() != null && bookDataData.getDayOfWeek().equals(sameMonthList.get(index).getScope())) {
                                        monthData = sameMonthList.get(index);
                                    }
                                }
                                if (monthData == null) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                monthData.setNowData(bookDataData, bookDataData.getDayOfWeek());
                            }
                            break;
                        case 3:
                            if (bookDataData.getDayOfWeek() != null) {
                                if (sameMonthList.isEmpty()) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                for (int index = 0; index < sameMonthList.size(); index++) {
                                    if (sameMonthList.get(index).getScope() != null && bookDataData.getDayOfWeek().equals(sameMonthList.get(index).getScope())) {
                                        monthData = sameMonthList.get(index);
                                    }
                                }
                                if (monthData == null) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                monthData.setNowData(bookDataData, bookDataData.getDayOfWeek());
                            }
                            break;
                        case 4:
                            if (bookDataData.getFixedodds() != null) {
                                if (sameMonthList.isEmpty()) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.getFixedodds());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                for (int index = 0; index < sameMonthList.size(); index++) {
                                    if (sameMonthList.get(index).getScope() != null && bookDataData.getFixedodds().equals(sameMonthList.get(index).getScope())) {
                                        monthData = sameMonthList.get(index);
                                    }
                                }
                                if (monthData == null) {
                                    SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
                                    sameMonth.setNowData(bookDataData, bookDataData.getFixedodds());
                                    sameMonthList.add(sameMonth);
                                    break;
                                }
                                monthData.setNowData(bookDataData, bookDataData.getFixedodds());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Only the two weekday groups (indices 2 and 3) are reordered; the others keep insertion
        // order, with history rows first and newly added current rows after them.
        sortDateData(sameMonthStatisticsList.get(2).getSameMonthList());
        sortDateData(sameMonthStatisticsList.get(3).getSameMonthList());
        sameMonthAdapter.setNewData(sameMonthStatisticsList);
    }

    /**
     * Orders entries from Monday to Sunday using dateInt; a null or unknown scope maps to 0 and so
     * sorts first. Collections.sort is stable, so entries with equal values keep their order. For
     * example, scopes 周五, 周一 and null map to 5, 1 and 0 and end up as null, 周一, 周五. Null or empty
     * lists are left unchanged.
     */
    private void sortDateData(List<SameMonthStatistics.SameMonth> sameMonthList) {
        if (sameMonthList == null || sameMonthList.isEmpty()) {
            return;
        }
        Collections.sort(sameMonthList,
                (lhs, rhs) -> {
                    if (dateInt(lhs.getScope()) < dateInt(rhs.getScope())) {
                        return -1;
                    } else if (dateInt(lhs.getScope()) > dateInt(rhs.getScope())) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
    }

    // Weekday name to its order in the week (Monday = 1), 0 if unknown
    private int dateInt(String date) {
        int index = 0;
        // The switch sits inside the null check because switching on a null String throws
        // NullPointerException; null therefore returns 0, like any unknown name.
        if (date != null) {
            switch (date) {
                case "周一":
                    index = 1;
                    break;
                case "周二":
                    index = 2;
                    break;
                case "周三":
                    index = 3;
                    break;
                case "周四":
                    index = 4;
                    break;
                case "周五":
                    index = 5;
                    break;
                case "周六":
                    index = 6;
                    break;
                case "周日":
                    index = 7;
                    break;
                default:
                    break;
            }
        }
        return index;
    }
}
