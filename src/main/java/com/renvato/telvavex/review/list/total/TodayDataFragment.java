/*
 * Shows one day's review matches in a collapsible header plus a list. getInstance stores a
 * ReviewData in the arguments and onCreate reads it back. initView fills the date header and
 * builds the adapter, and initData then fills the shared mList with every match followed by one
 * footer. initData uses mAdapter and reviewData, so it needs onCreate and initView to have run
 * first.
 */
package com.renvato.telvavex.review.list.total;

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
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.review.data.Match;
import com.renvato.telvavex.review.data.ReviewData;
import com.renvato.telvavex.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.review.list.total.item.TodayReviewDataBinder;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TodayDataFragment extends BaseMvpFragmentation {

    /**
     * Stays null when the fragment has no arguments, and initData dereferences it without a check.
     */
    ReviewData reviewData;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_history_header)
    RelativeLayout rl_history_header;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.iv_date)
    ImageView mIvDate;
    @Bind(R.id.tv_read_more_text)
    TextView mTvReadMoreText;
    @Bind(R.id.iv_expand)
    ImageView mIvExpand;
    @Bind(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    /**
     * Raw list shared with the adapter: the Match.Business items come first and a single Footer
     * comes last, and each element must be of a class registered in setupListView.
     */
    private List mList = new ArrayList();

    private MultiTypeAdapter mAdapter;

    /**
     * False means collapsed, where expand limits the read-more text to 2 lines.
     */
    private boolean mIsExpand = false;

    public TodayDataFragment() {
        // Required empty public constructor
    }

    public static TodayDataFragment getInstance(ReviewData reviewData) {
        TodayDataFragment fragment = new TodayDataFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads, or reviewData stays null.
        bundle.putParcelable("reviewData",reviewData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reviewData = (ReviewData) getArguments().get("reviewData");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_review_data;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns the inherited presenter field unchanged instead of building a new one.
        return presenter;
    }

    @Override
    protected void initView() {
        setupListView();
    }

    private void setupListView() {
        // The date icon is hidden, and the header text is today's date, a space, and the weekday
        // computed from that same date.
        mIvDate.setVisibility(View.GONE);
        tv_date.setText(DateUtils.getToday()+" "+DateUtils.getDayofweek(DateUtils.getToday()));

        // Each item class maps to its binder, so matches and the trailing footer render with
        // different layouts.
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(Match.Business.class, new TodayReviewDataBinder());
        mAdapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setUnDrawIndex(0)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 10f))
                .setWithFooter(true)
                .build());
    }

    @Override
    protected void initData() {
        // Appends to mList rather than replacing it, so a second call would repeat every match and
        // add a second footer.
        mList.addAll(reviewData.getMatchList());
        mList.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fl_expand)
    void expand(View view) {
        // Each click flips the state: Integer.MAX_VALUE lifts the line limit when expanded, 2
        // lines when collapsed, and the arrow turns to 270 or 90 degrees to match.
        mIsExpand = !mIsExpand;
        mTvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
        mIvExpand.setRotation(mIsExpand ? 270f : 90f);
    }
}
