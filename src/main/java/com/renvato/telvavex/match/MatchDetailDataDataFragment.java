/*
 * Shows the data page for one match: a head-to-head section with a bar chart, each team's recent
 * record, key-analysis tips and each team's upcoming fixtures. newInstance puts the Match into the
 * arguments and onCreate reads it back. onActivityCreated then gives the five lists empty adapters
 * and resets the three toggle pairs. lazyLoad and setUserVisibleHint both call loadData, which
 * starts two requests. The detail response is cached and rendered through initView, and the
 * future-match response fills the two fixture lists and their titles. Each toggle pair chooses one
 * of two display modes, and a click re-renders only that section from the cached detail.
 */
package com.renvato.telvavex.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.MatchDetail;
import com.renvato.telvavex.match.entity.Remind;
import com.renvato.telvavex.match.entity.result.MatchDetailResult;
import com.renvato.telvavex.match.entity.result.TeamFutureMatchResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.ResultBarChart;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.ui.list.VerticalSpaceItemDecoration;
import com.renvato.telvavex.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MatchDetailDataDataFragment extends BaseLoadingFragment {

    /**
     * Takes three counts in order; for example, counts {5, 2, 3} give "5胜   2平   3负". Both
     * team-record info lines use it.
     */
    public static final String HISTORY_TITLE_COUNT_FORMAT = "%d胜   %d平   %d负";

    @Bind(R.id.barChart)
    ResultBarChart barChart;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.tv_home_team_history_title)
    TextView tvHomeTeamHistoryTitle;
    @Bind(R.id.rv_home_team_history)
    RecyclerView rvHomeTeamHistory;
    @Bind(R.id.tv_away_team_history_title)
    TextView tvAwayTeamHistoryTitle;
    @Bind(R.id.rv_away_team_history)
    RecyclerView rvAwayTeamHistory;
    @Bind(R.id.tv_home_team_name)
    TextView tvHomeTeamName;
    @Bind(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @Bind(R.id.tv_away_team_name)
    TextView tvAwayTeamName;
    @Bind(R.id.rv_special_data)
    RecyclerView rvSpecialData;
    @Bind(R.id.tv_home_team_history_info)
    TextView tvHomeTeamHistoryInfo;
    @Bind(R.id.tv_away_team_history_info)
    TextView tvAwayTeamHistoryInfo;
    @Bind(R.id.home_future_match)
    TextView homeFutureMatch;
    @Bind(R.id.rv_home_future_match)
    RecyclerView rvHomeFutureMatch;
    @Bind(R.id.away_future_match)
    TextView awayFutureMatch;
    @Bind(R.id.rv_away_future_match)
    RecyclerView rvAwayFutureMatch;
    @Bind(R.id.tv_history_had)
    TextView tvHistoryHad;
    @Bind(R.id.tv_history_hhad)
    TextView tvHistoryHhad;
    @Bind(R.id.tv_home_team_history_had)
    TextView tvHomeTeamHistoryHad;
    @Bind(R.id.tv_home_team_history_hhad)
    TextView tvHomeTeamHistoryHhad;
    @Bind(R.id.tv_away_team_history_had)
    TextView tvAwayTeamHistoryHad;
    @Bind(R.id.tv_away_team_history_hhad)
    TextView tvAwayTeamHistoryHhad;

    /**
     * Read from the arguments. Its team names label the sections, and its dataId keys both network
     * requests.
     */
    Match match;
    /**
     * Adapter for the head-to-head list; like the home-record adapter, it receives the home team
     * name.
     */
    VSHistoryAdapter historyAdapter;
    /**
     * 主队历史记录
     */
    VSHistoryAdapter homeTeamHistoryAdapter;
    /**
     * 客队历史记录
     */
    VSHistoryAdapter awayTeamHistoryAdapter;
    /**
     * 主客未来赛事适配器
     */
    FutureMatchAdapter homeFutureMatchAdapter, awayFutureMatchAdapter;
    /**
     * The last successful detail response, or null until the first one arrives. Toggle clicks
     * re-render from it without a new request, and they are ignored while it is null.
     */
    MatchDetailResult matchDetailResult;

    /**
     * Stores the match as a Serializable under the "match" key, the same key onCreate and loadData
     * read back. onCreate expects these arguments to be present.
     */
    public static MatchDetailDataDataFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        MatchDetailDataDataFragment fragment = new MatchDetailDataDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields to the root view returned by the base class; onActivityCreated
        // needs them set.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments stay with the fragment, so the match is restored here whenever the fragment is
        // created again.
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a match there are no team names and no id, so setup stops here and the lists get
        // no adapters.
        if (match == null) {
            LogUtils.e("match is null");
            return;
        }
        new DividerItemDecoration(getContext(), R.drawable.divider_article)
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 16.0F))
                .setRightOffset(ScreenUtils.dpToPxInt(getContext(), 16.0F));

        //渲染历史
        historyAdapter = new VSHistoryAdapter(getContext(), null, match.homeTeamName);
        rvHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHistory.setAdapter(historyAdapter);
        // Nested scrolling is turned off on each list, so a list does not take scroll gestures
        // from the page around it.
        rvHistory.setNestedScrollingEnabled(false);
        // One 10dp vertical spacing decoration is shared by all five lists.
        VerticalSpaceItemDecoration spaceItemDecoration = new VerticalSpaceItemDecoration(ScreenUtils.dpToPxInt(getContext(), 10.0F));
        rvHistory.addItemDecoration(spaceItemDecoration);
        // A fresh empty view is inflated for each adapter, because one view can have only one
        // parent.
        historyAdapter.setEmptyView(getView(R.layout.empty_match_data));

        // The home-record adapter gets the home team name and the away-record adapter gets the
        // away team name.
        homeTeamHistoryAdapter = new VSHistoryAdapter(getContext(), null, match.homeTeamName);
        rvHomeTeamHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHomeTeamHistory.setAdapter(homeTeamHistoryAdapter);
        rvHomeTeamHistory.setNestedScrollingEnabled(false);
        rvHomeTeamHistory.addItemDecoration(spaceItemDecoration);
        homeTeamHistoryAdapter.setEmptyView(getView(R.layout.empty_match_data));

        awayTeamHistoryAdapter = new VSHistoryAdapter(getContext(), null, match.awayTeamName);
        rvAwayTeamHistory.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvAwayTeamHistory.setAdapter(awayTeamHistoryAdapter);
        rvAwayTeamHistory.setNestedScrollingEnabled(false);
        rvAwayTeamHistory.addItemDecoration(spaceItemDecoration);
        awayTeamHistoryAdapter.setEmptyView(getView(R.layout.empty_match_data));

        // Each future adapter keeps its own team's name, and bindMatch compares it with each row's
        // home abbreviation.
        homeFutureMatchAdapter = new FutureMatchAdapter(getContext(), null, match.homeTeamName);
        rvHomeFutureMatch.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHomeFutureMatch.setAdapter(homeFutureMatchAdapter);
        rvHomeFutureMatch.setNestedScrollingEnabled(false);
        rvHomeFutureMatch.addItemDecoration(spaceItemDecoration);
        homeFutureMatchAdapter.setEmptyView(getView(R.layout.empty_match_data));

        awayFutureMatchAdapter = new FutureMatchAdapter(getContext(), null, match.awayTeamName);
        rvAwayFutureMatch.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvAwayFutureMatch.setAdapter(awayFutureMatchAdapter);
        rvAwayFutureMatch.setNestedScrollingEnabled(false);
        rvAwayFutureMatch.addItemDecoration(spaceItemDecoration);
        awayFutureMatchAdapter.setEmptyView(getView(R.layout.empty_match_data));

        // Both titles show a count of 0 until the future-match response replaces them.
        homeFutureMatch.setText(String.format("%s未来%d场赛事:", match.homeTeamName, 0));
        awayFutureMatch.setText(String.format("%s未来%d场赛事:", match.awayTeamName, 0));

        // Must run after the binding above. It starts every toggle pair on its first option before
        // any data arrives.
        initSelectButton();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad and setUserVisibleHint both lead to loadData, so the data can be requested more
        // than once, and each call adds new subscriptions.
        loadData(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // The data is requested again every time the page becomes visible to the user.
            loadData(3000);
        }
    }

    private View getView(int layoutId) {
        // Inflates against the root so layout params resolve, but with attachToRoot false, leaving
        // attachment to the adapter.
        return LayoutInflater.from(getContext()).inflate(layoutId, (ViewGroup) getRoot(), false);
    }

    @SuppressLint("DefaultLocale")
    private void loadData(long delay) {
        // match can still be null if this runs before onCreate, so it is read straight from the
        // arguments.
        if (match == null)
            match = (Match) getArguments().getSerializable("match");
        addSubscription(MatchHelper.getMatchDetailById(match.dataId)
                .subscribe(result -> {
                    // Each request shows content on its own success and the error state on its own
                    // failure, so whichever finishes last decides the state. For example, a detail
                    // failure arriving after future matches succeeded leaves the error state
                    // showing.
                    showContent();
                    // The result is stored before rendering, so later toggle clicks can redraw
                    // from it.
                    matchDetailResult = result;
                    initView(matchDetailResult.matchDetail);
                    LogUtils.e(matchDetailResult.matchDetail);
                }, e -> {
                    showError();
                    LogUtils.e(e);
                    e.printStackTrace();
                }));
        //未来赛事
        addSubscription(Network.getTelvaVexApi().getTeamFutureMatch(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    // Each title count is the size of its list; three home fixtures, for example,
                    // give "<home name>未来3场赛事:".
                    homeFutureMatch.setText(String.format("%s未来%d场赛事:", match.homeTeamName, result.data.home.size()));
                    awayFutureMatch.setText(String.format("%s未来%d场赛事:", match.awayTeamName, result.data.away.size()));
                    awayFutureMatchAdapter.setNewData(result.data.away);
                    homeFutureMatchAdapter.setNewData(result.data.home);
                }, e -> {
                    showError();
                    e.printStackTrace();
                }));
    }

    /**
     * Renders every detail section from one response: head-to-head, both team records and the
     * key-analysis tips. The tips adapter and its layout manager are built anew on each call,
     * while the other sections reuse their adapters.
     */
    private void initView(MatchDetail matchDetail) {
        // 历史
        initHistory(matchDetail);
        //主队历史记录
        initHomeTeamHistory(matchDetail);
        //客队历史记录
        initAwayHistory(matchDetail);
        //重点分析
        TipsAdapter tipsAdapter = new TipsAdapter(getContext(),
                Remind.parseAndGetTipsList(matchDetail.specialData));
        rvSpecialData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpecialData.setNestedScrollingEnabled(false);
        rvSpecialData.setAdapter(tipsAdapter);
    }

    /**
     * Fills the head-to-head section for the current toggle mode. The bar chart gets
     * getHistoryResult for that mode, the title shows how many past meetings there are, and the
     * chart is hidden when there are none. A null detail leaves the section untouched.
     */
    private void initHistory(MatchDetail matchDetail){
        if (matchDetail != null){
            barChart.setResult(matchDetail.getHistoryResult(tvHistorySelected));
            tvHomeTeamName.setText(match.homeTeamName);
            tvAwayTeamName.setText(match.awayTeamName);
            tvHistoryTitle.setText(Html.fromHtml(String.format("历史交锋 <font color='#999999'>(近%d场)</font>",
                    matchDetail.twoTeamVSHistory.size())));
            if (matchDetail.twoTeamVSHistory.size() == 0) {
                barChart.setVisibility(View.GONE);
            }
            // 历史记录
            historyAdapter.setHad(tvHistorySelected);
            historyAdapter.setNewData(matchDetail.twoTeamVSHistory);
        }
    }

    /**
     * Shows the home team's recent record. Row 0 of getWDLNum is used when the first option of the
     * pair is selected and row 1 otherwise, and counts[0], counts[1] and counts[2] fill the three
     * slots of HISTORY_TITLE_COUNT_FORMAT. The title counts homeRecordList, and the adapter gets
     * the mode before the data.
     */
    private void initHomeTeamHistory(MatchDetail matchDetail){
        tvHomeTeamHistoryTitle.setText(Html.fromHtml(String
                .format("主队近况 <font color='#999999'>(近%d场)</font>", matchDetail.homeRecordList.size())));
        int[] counts;
        if (tvHomeTeamHistorySelected) {
            counts = matchDetail.getWDLNum(matchDetail.homeRecordList)[0];
        } else {
            counts = matchDetail.getWDLNum(matchDetail.homeRecordList)[1];
        }
        tvHomeTeamHistoryInfo.setText(String
                .format(HISTORY_TITLE_COUNT_FORMAT, counts[0], counts[1], counts[2]));
        homeTeamHistoryAdapter.setHad(tvHomeTeamHistorySelected);
        homeTeamHistoryAdapter.setNewData(matchDetail.homeRecordList);
    }

    /**
     * Does the same as the home method, using awayRecordList and the away toggle pair.
     */
    private void initAwayHistory(MatchDetail matchDetail) {
        tvAwayTeamHistoryTitle.setText(Html.fromHtml(String
                .format("客队近况 <font color='#999999'>(近%d场)</font>", matchDetail.awayRecordList.size())));
        int[] counts;
        if (tvAwayTeamHistorySelected) {
            counts = matchDetail.getWDLNum(matchDetail.awayRecordList)[0];
        } else {
            counts = matchDetail.getWDLNum(matchDetail.awayRecordList)[1];
        }
        tvAwayTeamHistoryInfo.setText(String
                .format(HISTORY_TITLE_COUNT_FORMAT, counts[0], counts[1], counts[2]));
        awayTeamHistoryAdapter.setHad(tvAwayTeamHistorySelected);
        awayTeamHistoryAdapter.setNewData(matchDetail.awayRecordList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Goes to the ViewBinder's unbind, which nulls every bound view so the fragment stops
        // holding the old layout.
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        // A fixed name this page reports through getStatisticsName.
        return "比赛细节 - 常规数据 - 数据";
    }

    /**
     * Lists one team's upcoming fixtures in item_future_match rows; teamName holds the name of the
     * team whose fixtures these are.
     */
    class FutureMatchAdapter extends BaseRecyclerAdapter<TeamFutureMatchResult.FutureMatch> {
        String teamName;

        @Override
        protected void convert(BaseViewHolder holder, TeamFutureMatchResult.FutureMatch item) {
            bindMatch(holder, item);
        }

        public FutureMatchAdapter(Context context, List<TeamFutureMatchResult.FutureMatch> data, String teamName) {
            super(context, data);
            this.teamName = teamName;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_future_match;
        }

        /**
         * When teamName equals the row's home abbreviation, the away name view is selected;
         * otherwise the home name view is. For a row with home X and away Y and teamName X, Y's
         * view is selected. dateDiff is shown with a day suffix.
         */
        protected void bindMatch(BaseViewHolder holder, TeamFutureMatchResult.FutureMatch match) {
            if (teamName.equals(match.hCnAbbr)) {
                holder.getView(R.id.tv_away_team_name).setSelected(true);
                holder.getView(R.id.tv_home_team_name).setSelected(false);
            } else {
                holder.getView(R.id.tv_away_team_name).setSelected(false);
                holder.getView(R.id.tv_home_team_name).setSelected(true);
            }
            holder.setText(R.id.tv_match_id, match.dateCn);
            holder.setText(R.id.tv_league_name, match.lCnAbbr);
            holder.setText(R.id.tv_home_team_name, match.hCnAbbr);
            holder.setText(R.id.tv_away_team_name, match.aCnAbbr);
            holder.setText(R.id.day, String.format("%d天", match.dateDiff));
        }
    }

    /**
     * Each flag is true when the first view of its pair (the "had" view) is selected and false for
     * the "hhad" view. The same value sets the adapter mode, and for the team records it also
     * picks the count row.
     */
    private boolean tvHistorySelected;
    private boolean tvHomeTeamHistorySelected;
    private boolean tvAwayTeamHistorySelected;

    /**
     * Starts all three pairs on their first option and sets the six views' selected states so that
     * exactly one view in each pair is selected.
     */
    private void initSelectButton() {
        tvHistorySelected = true;
        tvHomeTeamHistorySelected = true;
        tvAwayTeamHistorySelected = true;

        tvHistoryHad.setSelected(tvHistorySelected);
        tvHistoryHhad.setSelected(!tvHistorySelected);
        tvHomeTeamHistoryHad.setSelected(tvHomeTeamHistorySelected);
        tvHomeTeamHistoryHhad.setSelected(!tvHomeTeamHistorySelected);
        tvAwayTeamHistoryHad.setSelected(tvAwayTeamHistorySelected);
        tvAwayTeamHistoryHhad.setSelected(!tvAwayTeamHistorySelected);
    }

    @OnClick({R.id.tv_history_had, R.id.tv_history_hhad, R.id.tv_home_team_history_had,
            R.id.tv_home_team_history_hhad, R.id.tv_away_team_history_had, R.id.tv_away_team_history_hhad})
    public void onViewClicked(View view) {
        // Clicking the view that is already selected, or any toggle before the first detail
        // arrives, does nothing. So the flip below always moves the selection to the clicked view.
        if (view.isSelected() || matchDetailResult == null) {
            return;
        }
        // Both ids of a pair share one branch. Flipping the flag swaps the selection between the
        // two views and re-renders only that section from the cached detail, with no new request.
        switch (view.getId()) {
            case R.id.tv_history_had:
            case R.id.tv_history_hhad:
                tvHistorySelected = !tvHistorySelected;
                tvHistoryHad.setSelected(tvHistorySelected);
                tvHistoryHhad.setSelected(!tvHistorySelected);
                initHistory(matchDetailResult.matchDetail);
                break;
            case R.id.tv_home_team_history_had:
            case R.id.tv_home_team_history_hhad:
                tvHomeTeamHistorySelected = !tvHomeTeamHistorySelected;
                tvHomeTeamHistoryHad.setSelected(tvHomeTeamHistorySelected);
                tvHomeTeamHistoryHhad.setSelected(!tvHomeTeamHistorySelected);
                initHomeTeamHistory(matchDetailResult.matchDetail);
                break;
            case R.id.tv_away_team_history_had:
            case R.id.tv_away_team_history_hhad:
                tvAwayTeamHistorySelected = !tvAwayTeamHistorySelected;
                tvAwayTeamHistoryHad.setSelected(tvAwayTeamHistorySelected);
                tvAwayTeamHistoryHhad.setSelected(!tvAwayTeamHistorySelected);
                initAwayHistory(matchDetailResult.matchDetail);
                break;
        }
    }
}
