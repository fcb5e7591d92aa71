/*
 * Shows a pull-to-refresh list of statistics rows that a presenter loads. initView binds the views
 * and the adapter, and initData starts the first load. Each load turns the refresh spinner on and
 * asks the presenter for data. The presenter answers through showList or showLoadFail, and both
 * turn the spinner off. showList also decides whether the empty-state text is shown.
 */
package com.renvato.telvavex.review.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;

import java.util.List;

/**
 * 竞彩号统计: today's matches, each with the recent and longest same-number streaks of its had and
 * hhad plays. Pull down to reload.
 */
public class TodayStatisticsActivity extends BaseMvpActivity<TodayStatisticsContact.Presenter>
        implements TodayStatisticsContact.View {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;

    /**
     * Created in initView, so showList and showLoadFail may only arrive after initView has run.
     */
    private TodayStatisticsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_statistics;
    }

    @Override
    protected void initView() {
        setTitle("竞彩号统计");
        AnalyticsManager.onEvent(this, AnalyticsManager.EVENT_TODAY_STATISTICS);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);

        mAdapter = new TodayStatisticsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull gesture runs the same path as the first load, so every reload goes through
        // loadData.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    /**
     * Called from onCreate and again from onDestroy, so it always returns the same presenter.
     */
    @Override
    protected TodayStatisticsContact.Presenter createPresenter() {
        if (presenter == null) {
            presenter = new TodayStatisticsPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Goes through createPresenter instead of the field, so a presenter that has not been made yet
     * is created before getData is called.
     */
    private void loadData() {
        setRefreshing(mSwipeRefreshLayout, true);
        createPresenter().getData();
    }

    @Override
    public void showList(List<SameNumOverviewList.ResultBean> list) {
        setRefreshing(mSwipeRefreshLayout, false);
        mAdapter.setNewData(list);
        // A null list counts as empty too, and the adapter is handed the list either way.
        boolean empty = list == null || list.isEmpty();
        // The text is set again on each result because showLoadFail may have replaced it with the
        // failure message.
        mTvEmpty.setText("暂无统计数据");
        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadFail() {
        setRefreshing(mSwipeRefreshLayout, false);
        // Rows already shown stay; an empty screen says that loading failed.
        if (mAdapter.getData().isEmpty()) {
            mTvEmpty.setText("加载失败，下拉重试");
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
