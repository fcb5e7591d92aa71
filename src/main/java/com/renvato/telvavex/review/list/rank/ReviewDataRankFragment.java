/*
 * Hosts a date header, two tabs that switch between a HighProbabilityFragment and a
 * LowProbabilityFragment for the same board, and a text block that expands and collapses.
 * getInstance stores the ReviewData in the arguments and onCreate reads it back. initView queues
 * the creation of both child fragments in one container. Tab clicks change which child is visible
 * and restyle both tabs; this fragment uses no presenter of its own.
 */
package com.renvato.telvavex.review.list.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.review.data.ReviewData;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

public class ReviewDataRankFragment extends BaseMvpFragmentation {

    @Bind(R.id.tv_high_probability)
    TextView mTvHighProbability;

    @Bind(R.id.tv_low_probability)
    TextView mTvLowProbability;

    @Bind(R.id.tv_read_more_text)
    TextView mTvReadMoreText;

    @Bind(R.id.iv_expand)
    ImageView mIvExpand;

    @Bind(R.id.tv_date)
    TextView mTvToday;

    /**
     * Starts false, which means the text is collapsed to two lines.
     */
    private boolean mIsExpand;
    /**
     * Both children are assigned in initView's queued action and stay null until that action runs.
     */
    HighProbabilityFragment highProbabilityFragment;
    LowProbabilityFragment lowProbabilityFragment;

    ReviewData reviewData;

    public static ReviewDataRankFragment getInstance(ReviewData reviewData) {
        ReviewDataRankFragment fragment = new ReviewDataRankFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("reviewData", reviewData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read with a plain get and a cast, under the same "reviewData" key that getInstance
            // writes; without arguments reviewData stays null.
            reviewData = (ReviewData) getArguments().get("reviewData");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_data_list;
    }

    @Override
    protected void initView() {

        // Header text is today's date, a space, then the weekday DateUtils gives for that date.
        mTvToday.setText(DateUtils.getToday() + " " + DateUtils.getDayofweek(DateUtils.getToday()));

        // The children are built when the queued action runs, and both receive the same Board
        // taken from reviewData.
        enqueueAction(() -> {
            highProbabilityFragment = HighProbabilityFragment.getInstance(reviewData.getBoard());
            lowProbabilityFragment = LowProbabilityFragment.getInstance(reviewData.getBoard());
            // Both children go into fl_container; index 0 selects the first one listed, the high
            // fragment, as the one shown at the start.
            loadMultipleRootFragment(R.id.fl_container, 0, highProbabilityFragment, lowProbabilityFragment);
        });
    }

    /**
     * No presenter here; each child creates its own to load its rows.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @OnClick(R.id.tv_high_probability)
    void showHighProbability(View view) {
        // Shows the high child and hides the low one, then marks the left tab as selected.
        showHideFragment(highProbabilityFragment, lowProbabilityFragment);
        setHighProbabilityStyle();
    }

    @OnClick(R.id.tv_low_probability)
    void showLowProbability(View view) {
        showHideFragment(lowProbabilityFragment, highProbabilityFragment);
        setLowProbabilityStyle();
    }

    private void setHighProbabilityStyle() {
        // The selected tab gets the filled background and white text, and the other tab gets the
        // plain background and red text; setLowProbabilityStyle does the mirror image.
        mTvHighProbability.setBackgroundResource(R.drawable.bg_left_probability_selected);
        mTvHighProbability.setTextColor(getResources().getColor(R.color.white));
        mTvLowProbability.setBackgroundResource(R.drawable.bg_right_probability);
        mTvLowProbability.setTextColor(getResources().getColor(R.color.Red_DE553E));
    }

    private void setLowProbabilityStyle() {
        mTvHighProbability.setBackgroundResource(R.drawable.bg_left_probability);
        mTvHighProbability.setTextColor(getResources().getColor(R.color.Red_DE553E));
        mTvLowProbability.setBackgroundResource(R.drawable.bg_right_probability_selected);
        mTvLowProbability.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick(R.id.fl_expand)
    void expand(View view) {
        // Each click flips the state. From collapsed, the text shows every line and the arrow
        // turns to 270 degrees; the next click returns to 2 lines and 90 degrees.
        mIsExpand = !mIsExpand;
        mTvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
        mIvExpand.setRotation(mIsExpand ? 270f : 90f);
    }
}
