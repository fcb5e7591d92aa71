/*
 * Lists the review matches for one past date, starting with yesterday, and lets the user switch to
 * another date. initView sets up the header, the list and the EventBus registration; initData
 * shows an empty list with a footer and asks the presenter for data. Clicking the header opens
 * DatePickerActivity, and the DatePickerEvent it posts triggers a forced reload for the new date.
 * The presenter calls back into showReviewDataList, which rebuilds mList from the matches and puts
 * a footer last.
 */
package com.renvato.telvavex.review.list.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.event.DatePickerEvent;
import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.review.data.Match;
import com.renvato.telvavex.review.data.ReviewData;
import com.renvato.telvavex.review.list.TodayReviewDataContract;
import com.renvato.telvavex.review.list.TodayReviewDataPresenter;
import com.renvato.telvavex.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.review.list.total.item.TodayReviewDataBinder;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryDataFragment extends BaseMvpFragmentation implements TodayReviewDataContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.rl_history_header)
    RelativeLayout rl_history_header;

    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.iv_date)
    ImageView mIvDate;

    @Bind(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    private MultiTypeAdapter mAdapter;

    /**
     * Holds Match.Business rows followed by one MultiTypeItem.Footer. Each type must be registered
     * in setupListView, or the adapter cannot bind it.
     */
    private List mList = new ArrayList<>();
    /**
     * Date string in the format DateUtils produces. It is used both for the header text and as the
     * dataType passed to the presenter.
     */
    private String queryDate;
    List<Match.Business> businessList;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through getPresenter so that the base class and this fragment share one lazily
        // created TodayReviewDataPresenter.
        return getPresenter();
    }

    public static HistoryDataFragment getInstance() {
        HistoryDataFragment fragment = new HistoryDataFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_review_data;
    }

    @Override
    protected void initView() {
        mIvDate.setVisibility(View.VISIBLE);
        app_bar_layout.setVisibility(View.GONE);
        // The default date is yesterday, and the header shows it followed by its day of week.
        queryDate = DateUtils.getYesteday();
        tv_date.setText(queryDate + " " + DateUtils.getDayofweek(queryDate));
        rl_history_header.setOnClickListener(v -> {
            DatePickerActivity.start(getActivity(), DateUtils.getDateByStr(queryDate));
        });
        setupListView();
        // Registered here and unregistered in onDestroy, so onEvent receives date picks only while
        // the fragment exists.
        EventBus.getDefault().register(this);
    }

    private void setupListView() {
        mAdapter = new MultiTypeAdapter();

        mAdapter.register(Match.Business.class, new TodayReviewDataBinder());
        mAdapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder());

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Divider sizes are given in dp and converted to pixels with ScreenUtils.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setUnDrawIndex(0)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 10.0f))
                .setWithFooter(true)
                .build());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DatePickerEvent event) {
        // The two dates are compared by day, so picking the date already shown does not fetch
        // again.
        if (DateUtils.isSameDay(DateUtils.getDateByStr(queryDate), event.getSelectDate())) {
            //日期选择相同
            return;
        }

        queryDate = DateUtils.formatSimpleDateString(event.getSelectDate());
        // A new date is fetched with force set to true, unlike the first load in initData.
        getHistoryData(queryDate);
        tv_date.setText(queryDate + " " + DateUtils.getDayofweek(queryDate));
    }

    /**
     * Needs mAdapter and queryDate from initView, so initView must run first.
     */
    @Override
    protected void initData() {
        // The list starts as just a footer, so the adapter has items before the first response
        // arrives. Later updates change this same mList in place and only notify the adapter.
        businessList = new ArrayList<>();
        mList.addAll(businessList);
        mList.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
        getPresenter().getReviewDataEntity(false, queryDate);
    }

    private void getHistoryData(String queryDate) {
        getPresenter().getReviewDataEntity(true, queryDate);
    }

    protected TodayReviewDataContract.Presenter getPresenter() {
        // The presenter is created on the first call, whichever of createPresenter, initData or a
        // date change comes first.
        if (presenter == null) {
            presenter = new TodayReviewDataPresenter(this);
        }
        return ((TodayReviewDataContract.Presenter) presenter);
    }

    @Override
    public void showReviewDataList(ReviewData reviewData) {
        // A null match list is treated as empty, so the list then holds only the footer.
        businessList.clear();
        if (reviewData.getMatchList() != null) {
            businessList.addAll(reviewData.getMatchList());
        }
        mList.clear();
        mList.addAll(businessList);
        mList.add(new MultiTypeItem.Footer());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showReviewDataListFailed() {
    }
}
