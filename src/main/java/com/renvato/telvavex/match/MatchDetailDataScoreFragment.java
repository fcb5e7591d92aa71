/*
 * Shows the league standings table for one match. newInstance stores the match in the arguments
 * and onCreate reads it back. onActivityCreated sets up the list, its empty view and the league
 * title. lazyLoad then fetches the scoreboard by the match's dataId off the main thread and hands
 * the rows to the adapter on the main thread. The inner adapter fills one row per team and tints
 * the rows of the match's home and away teams.
 */
package com.renvato.telvavex.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.result.ScoreBoardResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 比赛数据 - 积分榜
 */
public class MatchDetailDataScoreFragment extends BaseLoadingFragment {

    // 球队Logo图片访问路径
    public static final String TEAM_LOGO_FORMAT = "http://cdn.example/icon/v/1.1/%s.png";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.leagueTitle)
    TextView leagueTitle;
    @Bind(R.id.empty)
    TextView empty;
    Match match;
    private MatchDataScoreAdapter adapter;

    /**
     * The "match" key must be the same one onCreate reads, and Match must be Serializable to be
     * stored this way.
     */
    public static MatchDetailDataScoreFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putSerializable("match", match);

        MatchDetailDataScoreFragment fragment = new MatchDetailDataScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated by the base class from getContentLayoutId, so binding has to come
        // after this call or the ids would not be found.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_score;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (match == null) {
            LogUtils.e("match is null");
            return;
        }
        adapter = new MatchDataScoreAdapter(getContext(), null);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // Scrolling is left to the enclosing NestedScrollView, so the title and the list move
        // together as one page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_match_data,
                (ViewGroup) getRoot(), false));

        leagueTitle.setText(String.format("%s积分榜", match.leagueName));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // dataId is the key for the scoreboard request, so without it the method returns and no
        // request is made.
        if (match == null || match.dataId == null) {
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, which
        // showContent and the adapter need because they touch views.
        addSubscription(Network.getTelvaVexApi()
                .getScoreboard(match.dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    adapter.setNewData(result.data);
                }, e -> {
                    // On failure the old rows are cleared, and showContent is still called so the
                    // page does not stay in its loading state.
                    showContent();
                    adapter.setNewData(null);
                })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 常规数据 - 比分";
    }

    /**
     * The base adapter passes items as plain Objects and convert casts each one to
     * ScoreBoardResult.Score, so the list must hold only that type.
     */
    class MatchDataScoreAdapter extends BaseRecyclerAdapter {

        @Override
        @SuppressLint("DefaultLocale")
        protected void convert(BaseViewHolder holder, Object item) {
            fillItem(holder, (ScoreBoardResult.Score) item);
        }

        public MatchDataScoreAdapter(Context context, List<ScoreBoardResult.Score> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_match_data_score;
        }

        @SuppressLint("DefaultLocale")
        protected void fillItem(BaseViewHolder holder, ScoreBoardResult.Score item) {
            // Each branch sets a background because row views are recycled, and without the white
            // resets a reused row would keep an earlier team's tint. A row is matched to a team by
            // comparing cnAbbr with the match's team names.
            if (item.teamId != null) {
                if (item.cnAbbr.equals(match.homeTeamName)) {
                    holder.getView(R.id.container).setBackgroundResource(R.color.score_home);
                } else if (item.cnAbbr.equals(match.awayTeamName)) {
                    holder.getView(R.id.container).setBackgroundResource(R.color.score_away);
                } else {
                    holder.getView(R.id.container).setBackgroundResource(R.color.white);
                }
            } else {
                holder.getView(R.id.container).setBackgroundResource(R.color.white);
            }
            holder.setText(R.id.rank, String.valueOf(item.rank));
            holder.setText(R.id.name, item.cnAbbr);
            Glide.with(mContext)
                    .load(String.format(TEAM_LOGO_FORMAT, item.teamId))
                    .error(match.getHomeTeamLogoDrawableId())
                    .into(((ImageView) holder.getView(R.id.logo)));

            holder.setText(R.id.matchCount, String.valueOf(item.count));
            // Shows wins, draws and losses in that order, so 10, 3 and 2 give "10/3/2".
            holder.setText(R.id.record, String.format("%d/%d/%d", item.win, item.draw, item.lose));
            holder.setText(R.id.goal, String.format("%d/%d", item.goal, item.losegoal));
            // The plus flag always prints a sign: 5 gives "+5", -3 gives "-3" and 0 gives "+0".
            holder.setText(R.id.netBall, String.format("%+d", item.gd));
            holder.setText(R.id.score, String.valueOf(item.score));
        }
    }
}
