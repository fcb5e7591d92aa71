package com.renvato.telvavex.review.list;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.review.data.ReviewData;
import com.renvato.telvavex.review.list.history.HistoryDataFragment;
import com.renvato.telvavex.review.list.rank.ReviewDataRankFragment;
import com.renvato.telvavex.review.list.total.TodayDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 初盘统计: loads today's review data, then shows it on three pages: today's matches, the high and
 * low probability ranks, and the history by date (which loads its own data).
 */
public class TodayReviewDataActivity extends BaseMvpActivity<TodayReviewDataContract.Presenter>
        implements TodayReviewDataContract.View {

    private TabLayout mTabs;
    private ViewPager mViewPager;
    private TextView mTvLoadFail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_review_data;
    }

    @Override
    protected void initView() {
        setTitle("初盘统计");
        AnalyticsManager.onEvent(this, AnalyticsManager.EVENT_TODAY_REVIEW);
        mTabs = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTvLoadFail = (TextView) findViewById(R.id.tv_load_fail);
        // A failed load can be retried by tapping the failure text.
        mTvLoadFail.setOnClickListener(v -> loadData());
    }

    /**
     * Called from onCreate and again from onDestroy, so it always returns the same presenter.
     */
    @Override
    protected TodayReviewDataContract.Presenter createPresenter() {
        if (presenter == null) {
            presenter = new TodayReviewDataPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        mTvLoadFail.setVisibility(View.GONE);
        showLoading("");
        // An empty day asks for today's review data; the cached copy may be used.
        createPresenter().getReviewDataEntity(false, "");
    }

    @Override
    public void showReviewDataList(ReviewData reviewData) {
        hideLoading();
        // The pages are built once, from the first data that arrives.
        if (mViewPager.getAdapter() != null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        titles.add("今日初盘");
        titles.add("概率排行");
        titles.add("历史初盘");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TodayDataFragment.getInstance(reviewData));
        fragments.add(ReviewDataRankFragment.getInstance(reviewData));
        fragments.add(HistoryDataFragment.getInstance());

        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void showReviewDataListFailed() {
        hideLoading();
        if (mViewPager.getAdapter() == null) {
            mTvLoadFail.setVisibility(View.VISIBLE);
        }
    }
}
