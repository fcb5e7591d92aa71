/*
 * Shows, for one match, a history list from SameNum with win/draw/loss counts, plus an interval
 * table of current and maximum values per outcome for both the had and hhad markets. The match
 * arrives as a serialized argument, and onActivityCreated wires up the list and the tab state.
 * loadData runs from lazyLoad and whenever the fragment becomes visible; it fetches the history
 * and the overview together and renders both. The history result is kept in a field, so switching
 * tabs in onViewClicked re-renders the list from memory without a new request, while the interval
 * table is left as it is.
 */
package com.renvato.telvavex.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.SameNum;
import com.renvato.telvavex.match.entity.SameNumOverview;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.ui.list.VerticalSpaceItemDecoration;
import com.renvato.telvavex.utils.ScreenUtils;

import io.reactivex.Observable;

/**
 * Relies on BaseLoadingFragment for the content layout, the lazyLoad hook, showContent/showError
 * and addSubscription.
 */
public class MatchDetailLotteryStatisticsFragment extends BaseLoadingFragment {

    @Bind(R.id.rv_statistics_history)
    RecyclerView rvStatisticsHistory;
    @Bind(R.id.tv_interval_title)
    TextView tvIntervalTitle;
    @Bind(R.id.ll_interval_content)
    LinearLayout llIntervalContent;
    @Bind(R.id.tv_this_always_had_h)
    TextView tvThisAlwaysHadH;
    @Bind(R.id.tv_this_always_had_a)
    TextView tvThisAlwaysHadA;
    @Bind(R.id.tv_this_always_had_d)
    TextView tvThisAlwaysHadD;
    @Bind(R.id.tv_this_always_hhad_h)
    TextView tvThisAlwaysHhadH;
    @Bind(R.id.tv_this_always_hhad_a)
    TextView tvThisAlwaysHhadA;
    @Bind(R.id.tv_this_always_hhad_d)
    TextView tvThisAlwaysHhadD;
    @Bind(R.id.tv_max_always_had_h)
    TextView tvMaxAlwaysHadH;
    @Bind(R.id.tv_max_always_had_a)
    TextView tvMaxAlwaysHadA;
    @Bind(R.id.tv_max_always_had_d)
    TextView tvMaxAlwaysHadD;
    @Bind(R.id.tv_max_always_hhad_h)
    TextView tvMaxAlwaysHhadH;
    @Bind(R.id.tv_max_always_hhad_a)
    TextView tvMaxAlwaysHhadA;
    @Bind(R.id.tv_max_always_hhad_d)
    TextView tvMaxAlwaysHhadD;
    @Bind(R.id.tv_this_leftover_had_h)
    TextView tvThisLeftoverHadH;
    @Bind(R.id.tv_this_leftover_had_a)
    TextView tvThisLeftoverHadA;
    @Bind(R.id.tv_this_leftover_had_d)
    TextView tvThisLeftoverHadD;
    @Bind(R.id.tv_this_leftover_hhad_h)
    TextView tvThisLeftoverHhadH;
    @Bind(R.id.tv_this_leftover_hhad_a)
    TextView tvThisLeftoverHhadA;
    @Bind(R.id.tv_this_leftover_hhad_d)
    TextView tvThisLeftoverHhadD;
    @Bind(R.id.tv_max_leftover_had_h)
    TextView tvMaxLeftoverHadH;
    @Bind(R.id.tv_max_leftover_had_a)
    TextView tvMaxLeftoverHadA;
    @Bind(R.id.tv_max_leftover_had_d)
    TextView tvMaxLeftoverHadD;
    @Bind(R.id.tv_max_leftover_hhad_h)
    TextView tvMaxLeftoverHhadH;
    @Bind(R.id.tv_max_leftover_hhad_a)
    TextView tvMaxLeftoverHhadA;
    @Bind(R.id.tv_max_leftover_hhad_d)
    TextView tvMaxLeftoverHhadD;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.tv_statistics_title)
    TextView tvStatisticsTitle;
    @Bind(R.id.tv_statistics_info)
    TextView tvStatisticsInfo;
    @Bind(R.id.tv_statistics_had)
    TextView tvStatisticsHad;
    @Bind(R.id.tv_statistics_hhad)
    TextView tvStatisticsHhad;

    /**
     * Created in onActivityCreated without data; initView fills it through setNewData.
     */
    private LotteryStatisticsAdapter lotteryStatisticsAdapter;
    private Match match;
    /**
     * The last history result, kept so that a tab switch can re-render without refetching; it
     * stays null until the first load succeeds.
     */
    private SameNum statisticsResult;
    private SameNumOverview sameNumOverview;
    /**
     * true means the had tab and false the hhad tab. It starts true, and onActivityCreated and
     * onViewClicked keep the two tab views' selected states opposite to each other.
     */
    private boolean selectHad = true;
    /**
     * Filled with value[0], value[1] and value[2] from getDataCount in that order, so {6, 2, 2}
     * becomes "6胜   2平   2负".
     */
    public static final String HISTORY_TITLE_COUNT_FORMAT = "%d胜   %d平   %d负";
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.result)
    TextView result;

    /**
     * Stores match in the arguments bundle under "match" so that it survives the fragment being
     * recreated; onCreate and loadData read the same key.
     */
    public static MatchDetailLotteryStatisticsFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        MatchDetailLotteryStatisticsFragment fragment = new MatchDetailLotteryStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getStatisticsName() {
        return "竞彩统计";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_lottery_statistics;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the match here, before any view exists, lets onActivityCreated check it before
        // wiring up the list.
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the content, because the ids live in that
        // layout; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a match there is no dataId to load, so setup stops and the list and tabs stay
        // unwired.
        if (match == null) {
            LogUtils.e("match is null");
            return;
        }
        // Sets 10dp of vertical spacing between list items, converted to pixels for the current
        // screen density.
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(ScreenUtils.dpToPxInt(getContext(), 10.0F));
        lotteryStatisticsAdapter = new LotteryStatisticsAdapter(getContext(), null);

        rvStatisticsHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvStatisticsHistory.setAdapter(lotteryStatisticsAdapter);
        // With nested scrolling off, an enclosing scrolling parent handles flings instead of the
        // list.
        rvStatisticsHistory.setNestedScrollingEnabled(false);
        rvStatisticsHistory.addItemDecoration(decoration);
        // Shown by the adapter whenever the list has no rows, including before the first load.
        lotteryStatisticsAdapter.setEmptyView(getView(R.layout.empty_match_data));

        // Syncs the tab highlight with the default of selectHad, so the first onViewClicked check
        // sees the had tab as already selected.
        tvStatisticsHad.setSelected(selectHad);
        tvStatisticsHhad.setSelected(!selectHad);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // This path and setUserVisibleHint both call loadData, so the data is requested again each
        // time the page is shown.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            loadData();
        }

    }
    private void loadData() {

        if (match == null) {
            // Falls back to the arguments in case loadData runs before onCreate has set match.
            match = (Match) getArguments().getSerializable("match");
        }

        Observable<SameNum> statistics1 = MatchHelper.getSameNumById(match.dataId);
        Observable<SameNumOverview> statistics2 = MatchHelper.getSameNumOverview(match.dataId);

        // zip emits only after both requests have produced a value, pairing them into one ZipData.
        // An error in either request skips the success path and goes to showError. The
        // subscription goes through addSubscription so that the base class can manage it.
        addSubscription(Observable.zip(statistics1, statistics2, (sa, sb) -> new ZipData(sa, sb))
                .subscribe(data -> {
                    // The content state is shown before the null check, so even a null pair leaves
                    // the loading state.
                    showContent();
                    if (data != null) {

                        statisticsResult = data.sameNum;
                        sameNumOverview = data.sameNumOverview;
                        // Renders the history for the currently chosen tab, so a reload keeps the
                        // user's selection.
                        initView(statisticsResult, selectHad);
                        LogUtils.e(statisticsResult);

                        // The interval table covers both markets at once, so it does not depend on
                        // selectHad.
                        initSameNumOverview(sameNumOverview);
                    }
                }, e -> {
                    showError();
                    LogUtils.e(e);
                    e.printStackTrace();
                }));
    }

    /**
     * Carries one SameNum and one SameNumOverview out of zip, since the combiner must return a
     * single object.
     */
    class ZipData {
        public SameNum sameNum;
        public SameNumOverview sameNumOverview;

        public ZipData(SameNum sameNum, SameNumOverview sameNumOverview) {
            this.sameNum = sameNum;
            this.sameNumOverview = sameNumOverview;
        }
    }
    private View getView(int layout) {
        // Passing the root with attachToRoot false gives the view layout params from the root
        // without adding it to the root.
        return LayoutInflater.from(getContext()).inflate(layout, (ViewGroup) getRoot(), false);
    }
    private void initView(SameNum result, boolean isHad) {
        // getDataCount returns the three counts for the chosen market, in the order the format
        // string expects.
        int[] value = result.getDataCount(isHad);
        // substring(2) drops the first two characters of match.num, so "ab123" gives "123". The
        // trailing count is the size of the result list, or 0 when the list is null.
        tvStatisticsTitle.setText(Html.fromHtml(String.format("竞彩" + match.num.substring(2, match.num.length())+"走势统计 <font color='#999999'>(近%d场)</font>", result.getResult() == null ? 0 : result.getResult().size()
        )));
        tvStatisticsInfo.setText(String.format(HISTORY_TITLE_COUNT_FORMAT, value[0], value[1], value[2]));
        // setHad comes before setNewData so that the rows are bound with the chosen market.
        lotteryStatisticsAdapter.setHad(isHad);
        lotteryStatisticsAdapter.setNewData(result.getResult());
        tvIntervalTitle.setText("竞彩" +match.num.substring(2, match.num.length())+ "走势间隔统计");
    }

    private void initSameNumOverview(SameNumOverview sameNumOverview) {
        // Without an overview or its result there is nothing to show, so the empty text replaces
        // the table.
        if (sameNumOverview == null || sameNumOverview.getResult() == null) {
            llIntervalContent.setVisibility(View.GONE);
            tvEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        SameNumOverview.ResultBean.HadBean h = sameNumOverview.getResult().getHad();
        SameNumOverview.ResultBean.HhadBean hh = sameNumOverview.getResult().getHhad();
        // The table is hidden when both beans are missing, or when both are present and empty. If
        // one bean is missing and the other isDataNull, this test fails, and the table is shown
        // with every cell set to "--" by the two else branches below.
        if ((h == null && hh == null) || (h != null && hh != null && h.isDataNull() && hh.isDataNull())) {
            llIntervalContent.setVisibility(View.GONE);
            tvEmptyText.setVisibility(View.VISIBLE);
            return;
        }

        llIntervalContent.setVisibility(View.VISIBLE);
        tvEmptyText.setVisibility(View.GONE);

        // Each value goes into its own cell first; then each current/max pair is compared to
        // highlight the pairs at their maximum.
        if (h != null && !h.isDataNull()) {
            // Appending "" turns the int into text; passing the int straight to setText would make
            // it read as a string resource id.
            tvThisAlwaysHadH.setText(h.getRecently_shot_h() + "");
            tvThisAlwaysHadA.setText(h.getRecently_shot_a() + "");
            tvThisAlwaysHadD.setText(h.getRecently_shot_d() + "");
            tvMaxAlwaysHadH.setText(h.getMax_shot_h() + "");
            tvMaxAlwaysHadA.setText(h.getMax_shot_a() + "");
            tvMaxAlwaysHadD.setText(h.getMax_shot_d() + "");
            tvThisLeftoverHadH.setText(h.getRecently_lose_h() + "");
            tvThisLeftoverHadA.setText(h.getRecently_lose_a() + "");
            tvThisLeftoverHadD.setText(h.getRecently_lose_d() + "");
            tvMaxLeftoverHadH.setText(h.getMax_lose_h() + "");
            tvMaxLeftoverHadA.setText(h.getMax_lose_a() + "");
            tvMaxLeftoverHadD.setText(h.getMax_lose_d() + "");

            setTextViewWhetherSelected(tvThisAlwaysHadH, tvMaxAlwaysHadH, h.getRecently_shot_h(), h.getMax_shot_h());
            setTextViewWhetherSelected(tvThisAlwaysHadA, tvMaxAlwaysHadA, h.getRecently_shot_a(), h.getMax_shot_a());
            setTextViewWhetherSelected(tvThisAlwaysHadD, tvMaxAlwaysHadD, h.getRecently_shot_d(), h.getMax_shot_d());
            setTextViewWhetherSelected(tvThisLeftoverHadH, tvMaxLeftoverHadH, h.getRecently_lose_h(), h.getMax_lose_h());
            setTextViewWhetherSelected(tvThisLeftoverHadA, tvMaxLeftoverHadA, h.getRecently_lose_a(), h.getMax_lose_a());
            setTextViewWhetherSelected(tvThisLeftoverHadD, tvMaxLeftoverHadD, h.getRecently_lose_d(), h.getMax_lose_d());

        } else {
            // When this market has no data, every one of its twelve cells shows dashes.
            tvThisAlwaysHadH.setText("--");
            tvThisAlwaysHadA.setText("--");
            tvThisAlwaysHadD.setText("--");
            tvMaxAlwaysHadH.setText("--");
            tvMaxAlwaysHadA.setText("--");
            tvMaxAlwaysHadD.setText("--");
            tvThisLeftoverHadH.setText("--");
            tvThisLeftoverHadA.setText("--");
            tvThisLeftoverHadD.setText("--");
            tvMaxLeftoverHadH.setText("--");
            tvMaxLeftoverHadA.setText("--");
            tvMaxLeftoverHadD.setText("--");
        }

        if (hh != null && !hh.isDataNull()) {
            tvThisAlwaysHhadH.setText(hh.getRecently_shot_h() + "");
            tvThisAlwaysHhadA.setText(hh.getRecently_shot_a() + "");
            tvThisAlwaysHhadD.setText(hh.getRecently_shot_d() + "");
            tvMaxAlwaysHhadH.setText(hh.getMax_shot_h() + "");
            tvMaxAlwaysHhadA.setText(hh.getMax_shot_a() + "");
            tvMaxAlwaysHhadD.setText(hh.getMax_shot_d() + "");
            tvThisLeftoverHhadH.setText(hh.getRecently_lose_h() + "");
            tvThisLeftoverHhadA.setText(hh.getRecently_lose_a() + "");
            tvThisLeftoverHhadD.setText(hh.getRecently_lose_d() + "");
            tvMaxLeftoverHhadH.setText(hh.getMax_lose_h() + "");
            tvMaxLeftoverHhadA.setText(hh.getMax_lose_a() + "");
            tvMaxLeftoverHhadD.setText(hh.getMax_lose_d() + "");

            setTextViewWhetherSelected(tvThisAlwaysHhadH, tvMaxAlwaysHhadH, hh.getRecently_shot_h(), hh.getMax_shot_h());
            setTextViewWhetherSelected(tvThisAlwaysHhadA, tvMaxAlwaysHhadA, hh.getRecently_shot_a(), hh.getMax_shot_a());
            setTextViewWhetherSelected(tvThisAlwaysHhadD, tvMaxAlwaysHhadD, hh.getRecently_shot_d(), hh.getMax_shot_d());
            setTextViewWhetherSelected(tvThisLeftoverHhadH, tvMaxLeftoverHhadH, hh.getRecently_lose_h(), hh.getMax_lose_h());
            setTextViewWhetherSelected(tvThisLeftoverHhadA, tvMaxLeftoverHhadA, hh.getRecently_lose_a(), hh.getMax_lose_a());
            setTextViewWhetherSelected(tvThisLeftoverHhadD, tvMaxLeftoverHhadD, hh.getRecently_lose_d(), hh.getMax_lose_d());

        } else {
            tvThisAlwaysHhadH.setText("--");
            tvThisAlwaysHhadA.setText("--");
            tvThisAlwaysHhadD.setText("--");
            tvMaxAlwaysHhadH.setText("--");
            tvMaxAlwaysHhadA.setText("--");
            tvMaxAlwaysHhadD.setText("--");
            tvThisLeftoverHhadH.setText("--");
            tvThisLeftoverHhadA.setText("--");
            tvThisLeftoverHhadD.setText("--");
            tvMaxLeftoverHhadH.setText("--");
            tvMaxLeftoverHhadA.setText("--");
            tvMaxLeftoverHhadD.setText("--");
        }
    }

    // Highlights both cells when the current value has reached the recorded maximum.
    private void setTextViewWhetherSelected(TextView tv, TextView tv2, int a, int b) {
        // A current value of 5 with a max of 5 selects both cells, while 3 with a max of 5
        // deselects them. Clearing the state explicitly matters because the views keep it between
        // loads.
        if (a >= b) {
            tv.setSelected(true);
            tv2.setSelected(true);
        } else {
            tv.setSelected(false);
            tv2.setSelected(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after the view is gone; the fields must not be used until
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tv_statistics_had, R.id.tv_statistics_hhad})
    public void onViewClicked(View view) {
        // Clicking the tab that is already selected does nothing, so the cases below only ever
        // switch to the other tab.
        if (view.isSelected()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_statistics_had:
            case R.id.tv_statistics_hhad:
                // A plain flip works for either id, because only the unselected tab gets this far.
                selectHad = !selectHad;
                tvStatisticsHad.setSelected(selectHad);
                tvStatisticsHhad.setSelected(!selectHad);
                // Re-renders from the cached statisticsResult; the interval table is left alone
                // because it already shows both markets.
                initView(statisticsResult, selectHad);
                break;
        }
    }
}
