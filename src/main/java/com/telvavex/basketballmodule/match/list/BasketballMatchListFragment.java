/*
 * Shows a paged list of basketball matches of one type, with collapsible pinned group headers, and
 * takes its rows from a presenter that calls back into the view methods. The type is read from the
 * fragment arguments and is given to the presenter when that presenter is first built. The first
 * load sends no date, and pull-to-refresh reloads page 1 with the current date and filter flags.
 * showMatchList replaces the rows when page is 1 and appends them otherwise. Date picking and
 * paged loading apply to type 0 only, while a filter request sets the filter flag for every type.
 */
package com.telvavex.basketballmodule.match.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation;
import com.telvavex.basketballmodule.DatePickerActivity;
import com.telvavex.basketballmodule.R;
import com.renvato.telvavex.event.DatePickerEvent;
import com.telvavex.basketballmodule.event.ResponseDatePickerEvent;
import com.telvavex.basketballmodule.event.ResponseFilterEvent;
import com.telvavex.basketballmodule.filter.BasketballMatchFilterActivity;
import com.renvato.telvavex.ui.PinnedHeaderItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 篮球赛事
 */
public class BasketballMatchListFragment extends BaseMvpFragmentation implements SwipeRefreshLayout.OnRefreshListener, MatchListContract.View {

    private static final String EXTRA_TYPE = "type";

    private View                mFooterNoMore;
    private int                 mType;
    private BasketballMatchAdapter mMatchAdapter;
    /**
     * Defaults to now, but it is sent only once mHasDateSelected is true; until then requests
     * carry an empty date string.
     */
    private Date                mReqDate         = new Date();
    private boolean             mHasDateSelected = false;
    /**
     * Set to true when a filter request arrives, and passed with every later request; no shown
     * code clears it.
     */
    private boolean             mHasFilter       = false;

    private View view;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView       mRecyclerView;

    /**
     * One-based page number; it is reset to 1 on refresh and on a new date, and the load-more
     * listener increments it before each request.
     */
    private int     page = 1;
    private boolean needAddNoMoreFooter = true;//是否需要添加“没有更多数据”的脚布局
    /**
     * Keeps the load-more listener from being attached again on later date picks.
     */
    private boolean isSetOnLoadMoreListener = false;
    @Override
    protected BasePresenter getPresenter() {
        return getMatchListPresenter();
    }

    public static BasketballMatchListFragment getInstance(int type) {
        BasketballMatchListFragment mgr = new BasketballMatchListFragment();
        Bundle                    bd       = new Bundle();
        bd.putInt(EXTRA_TYPE, type);
        mgr.setArguments(bd);
        return mgr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_fragment_match_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRA_TYPE);
        }
        // Receives the host's date and filter requests and the picked date.
        registerEventBus();
        // Inflated once here and returned by every onCreateView call, so initView binds the same
        // view each time.
        view = View.inflate(getActivity(), R.layout.basketball_fragment_match_list,null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView(view);
        return view;
    }

    /**
     * 控件绑定
     * @param view
     */
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
    }


    @Override
    protected void initView2() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; showMatchList edits getData() directly and then notifies.
        mMatchAdapter = new BasketballMatchAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(mMatchAdapter);
        mFooterNoMore = LayoutInflater.from(getContext()).inflate(R.layout.basketball_started_list_footer_no_more, null);
        View view = getActivity().getLayoutInflater().inflate(R.layout.basketball_view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mMatchAdapter.setEmptyView(view);

        // Load-more stays off until a date is picked and the listener is attached.
        mMatchAdapter.setEnableLoadMore(false);

        // Type 0 gets a fixed footer at setup, so it ends up with two footers once the no-more
        // footer is added at index 0 above it.
        if (mType ==  0) {
            mMatchAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.basketball_started_list_footer_match_list, null));
        }

        // Clicking a pinned header collapses its group if the header view is selected, otherwise
        // it expands the group, using the header's adapter position.
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.basketball_divider_match)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickAdapter() {
                    @Override
                    public void onHeaderClick(View header, int pos, int headerPos) {
                        super.onHeaderClick(header, pos, headerPos);

                        // 折叠或展开view
                        if (header.isSelected()) {
                            mMatchAdapter.collapse(headerPos, false);
                        } else {
                            mMatchAdapter.expand(headerPos, false);
                        }
                    }
                }).create();
        mRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);

    }

    protected MatchListContract.Presenter getMatchListPresenter() {
        // Built once with the value of mType at that moment; later calls return the same instance.
        if (presenter == null) {
            this.presenter = new MatchListPresenter(this, mType);
        }
        return (MatchListContract.Presenter) presenter;
    }

    @Override
    protected void initData() {
        // The first load passes an empty date, whatever value mReqDate holds.
        loadData("", page, mHasDateSelected, mHasFilter);
    }

    private void loadData(String date, int page, boolean isSelectDate, boolean isSelectFilter) {
        getMatchListPresenter().getMatchList(mType, date, page, isSelectDate, isSelectFilter);
    }

    @Override
    public void showMatchList(List<MultiItemEntity> itemList) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the rows, and later pages append. For example, after page 2 of a picked
        // date, the rows of pages 1 and 2 are both shown.
        if (page == 1) {
            mMatchAdapter.getData().clear();
        }
        // Called on every result so the adapter leaves its loading state, even when no items come
        // back.
        mMatchAdapter.loadMoreComplete();
        if (itemList.size() > 0) {
            mMatchAdapter.getData().addAll(itemList);
        }
        mMatchAdapter.notifyDataSetChanged();
    }

    //--------------------------------- 数据更多 分页---------------------------------//
    @Override
    public void loadMoreFail() {
        if (mMatchAdapter != null) {
            mMatchAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreEnd(boolean gone) {

    }

    @Override
    public void loadMoreComplete() {
        if (mMatchAdapter != null) {
            // Only ends a load that is in progress.
            if (mMatchAdapter.isLoading()) {
                mMatchAdapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void setEnableLoadMore(boolean loadMore) {
        // When load-more turns off, the no-more footer is added once; needAddNoMoreFooter stops
        // repeated calls from adding it again. When it turns on, the flag is reset.
        mMatchAdapter.setEnableLoadMore(loadMore);
        if (!loadMore) {
            if (needAddNoMoreFooter && mFooterNoMore != null) {
                    mMatchAdapter.addFooterView(mFooterNoMore,0);
                needAddNoMoreFooter = false;
            }
        } else {
            needAddNoMoreFooter = true;
            // Two footer children means the type-0 footer and the no-more footer are both present;
            // only then is the no-more footer removed.
            if (mMatchAdapter.getFooterLayout().getChildCount() == 2) {
                if (mFooterNoMore != null) {
                    mMatchAdapter.removeFooterView(mFooterNoMore);
                }
            }
        }

    }
    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the registration in onCreate.
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showMatchList replace the rows instead of appending them.
        page = 1;
        getMatchListPresenter().getMatchList(mType, mHasDateSelected ? DateUtils.formatSimpleDateString(mReqDate) : "", page, mHasDateSelected, mHasFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseDatePickerEvent event) {
        // 日期筛选
        if (mType == 0) {
            // Opens the picker on the last requested date, or on now before any pick.
            DatePickerActivity.start(getActivity(), mReqDate);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DatePickerEvent event) {
        // 日期筛选

        // Before any pick the list shows every day, so even today's date reloads it.
        if (mType == 0 && (!mHasDateSelected || !DateUtils.isSameDay(mReqDate, event.getSelectDate()))) {
            // The date is stored and page set to 1 before the request, so the result replaces the
            // current rows.
            mHasDateSelected = true;
            mReqDate = event.getSelectDate();
            page = 1;
            loadData(DateUtils.formatSimpleDateString(mReqDate), page, mHasDateSelected, mHasFilter);
            // Turned off while page 1 loads; it comes back on only through setEnableLoadMore.
            mMatchAdapter.setEnableLoadMore(false);
            if (!isSetOnLoadMoreListener) {
                mMatchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The pre-increment makes the field match the page being requested, so
                        // showMatchList appends these rows.
                        loadData(DateUtils.formatSimpleDateString(mReqDate), ++page, mHasDateSelected, mHasFilter);
                    }
                },mRecyclerView);
                // The library call turns load-more off when the rows do not fill a page.
                mMatchAdapter.disableLoadMoreIfNotFullPage();
                isSetOnLoadMoreListener = true;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseFilterEvent event) {
        // 赛事筛选列表
        mHasFilter = true;
        if (isSupportVisible()) {
            BasketballMatchFilterActivity.start(getContext(), mType);
        }
    }

}
