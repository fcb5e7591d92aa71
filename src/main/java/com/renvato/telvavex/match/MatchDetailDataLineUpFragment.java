/*
 * Shows the home and away lineups of one match: the match arrives through fragment arguments and
 * is read back in onActivityCreated, which also builds the two player lists and sets the static
 * titles. lazyLoad then starts a request whose result fills the lists, formations, coaches,
 * referee and the pitch view. The request runs on the io scheduler and its result is applied on
 * the main thread. A JSON parse failure shows the empty state and any other error shows the error
 * state. loadData relies on match and both adapters already being set by onActivityCreated.
 */
package com.renvato.telvavex.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.result.LineupResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.RadiusTextView;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class MatchDetailDataLineUpFragment extends BaseLoadingFragment {

    /**
     * Null until onActivityCreated reads it from the arguments; loadData uses its dataId.
     */
    Match match;

    @Bind(R.id.homePlayerRecyclerView)
    RecyclerView homePlayerRecyclerView;
    private PlayerAdapter homePlayerAdapter;

    @Bind(R.id.awayPlayerRecyclerView)
    RecyclerView awayPlayerRecyclerView;
    private PlayerAdapter awayPlayerAdapter;

    @Bind(R.id.footballPosition)
    FootballPosition footballPosition;

    @Bind(R.id.formation_home)
    TextView formationHome;

    @Bind(R.id.formation_away)
    TextView formationAway;

    @Bind(R.id.referee_name)
    RadiusTextView refereeName;

    @Bind(R.id.lineup_home_title)
    TextView lineupHomeTitle;

    @Bind(R.id.lineup_away_title)
    TextView lineupAwayTitle;

    @Bind(R.id.lineup_title)
    TextView lineupTitle;

    @Bind(R.id.coach_home)
    TextView coachHome;

    @Bind(R.id.coach_away)
    TextView coachAway;

    /**
     * Stores the match under the key "match", which onActivityCreated reads back; a fragment built
     * without this has no arguments to read.
     */
    public static MatchDetailDataLineUpFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        MatchDetailDataLineUpFragment fragment = new MatchDetailDataLineUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root returned by the base class, so every @Bind field is set before
        // onActivityCreated uses it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_data_line_up;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        match = (Match) getArguments().getSerializable("match");

        // Both adapters start with a null list and receive their players only when loadData
        // succeeds.
        homePlayerAdapter = new PlayerAdapter(getContext(), null);
        RecyclerView.LayoutManager homeLayoutManager = new FullyLinearLayoutManager(getActivity());
        homePlayerRecyclerView.setLayoutManager(homeLayoutManager);
        // The lists do not take part in nested scrolling themselves, leaving scrolling to the
        // surrounding layout.
        homePlayerRecyclerView.setNestedScrollingEnabled(false);
        homePlayerRecyclerView.setAdapter(homePlayerAdapter);

        awayPlayerAdapter = new PlayerAdapter(getContext(), null);
        RecyclerView.LayoutManager awayLayoutManager = new FullyLinearLayoutManager(getActivity());
        awayPlayerRecyclerView.setLayoutManager(awayLayoutManager);
        awayPlayerRecyclerView.setNestedScrollingEnabled(false);
        awayPlayerRecyclerView.setAdapter(awayPlayerAdapter);

        // The note says substitutes are shown in a highlight colour; bindPlayer marks bench rows
        // by setting their views selected.
        lineupHomeTitle.setText(Html.fromHtml("(<font color='#FFA100'>黄色</font>字体为替补球员)"));
        lineupAwayTitle.setText(Html.fromHtml("(<font color='#FFA100'>黄色</font>字体为替补球员)"));
        // A kickoff later than now means the lineup is from the previous match ("上场比赛阵容");
        // otherwise it is this match's lineup ("本场比赛阵容"). For example, a match dated tomorrow gets
        // the first title.
        if (match.datetime.getTime() > new Date().getTime()) {
            lineupTitle.setText("上场比赛阵容");
        } else {
            lineupTitle.setText("本场比赛阵容");
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // The subscription is handed to addSubscription rather than kept locally.
        addSubscription(Network.getTelvaVexApi().getMatchLineups(match.dataId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showContent();
                    LineupResult.Data data = result.data;
                    // setNewData replaces the starters and addData appends the bench after them.
                    // For example, 11 starters and 7 substitutes give 18 rows, with the bench at
                    // positions 11 to 17.
                    homePlayerAdapter.setNewData(data.hLineupsInfo.lineups);
                    homePlayerAdapter.addData(data.hLineupsInfo.lineupsBench);
                    awayPlayerAdapter.setNewData(data.aLineupsInfo.lineups);
                    awayPlayerAdapter.addData(data.aLineupsInfo.lineupsBench);

                    // Empty or missing values from the server become "--" instead of a blank view.
                    formationHome.setText(textOrDash(data.hLineupsInfo.formationTeamH));
                    formationAway.setText(textOrDash(data.aLineupsInfo.formationTeamA));
                    refereeName.setText(String.format("主裁判：%s", textOrDash(data.refereeName)));
                    coachHome.setText("教练  " + textOrDash(data.hLineupsInfo.coachTeamH));
                    coachAway.setText("教练  " + textOrDash(data.aLineupsInfo.coachTeamA));
                    // The update is posted to the view's queue, so setData and changePosition run
                    // after the current work rather than immediately. changePosition also receives
                    // the referee label.
                    footballPosition.post(() -> {
                        footballPosition.setData(data.hLineupsInfo, data.aLineupsInfo);
                        footballPosition.changePosition(refereeName);
                    });

                }, throwable -> {
                    // A body that cannot be parsed counts as no lineup data (empty state); network
                    // or other failures count as errors.
                    if (throwable instanceof JsonParseException) {
                        showEmpty();
                    } else {
                        showError();
                    }
                    throwable.printStackTrace();
                }));
    }

    /**
     * Both null and "" return "--"; any other string, such as "4-4-2", is returned unchanged.
     */
    String textOrDash(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment stops referencing the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 分析 - 阵容";
    }


    /**
     * Renders one item_match_player row per player. convert casts each item to
     * LineupResult.Player, so the lists may hold only players.
     */
    class PlayerAdapter extends BaseRecyclerAdapter {
        public PlayerAdapter(Context context, List<LineupResult.Player> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_match_player;
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindPlayer(helper, (LineupResult.Player) item);
        }

        @SuppressLint("DefaultLocale")
        protected void bindPlayer(BaseViewHolder helper, LineupResult.Player player) {
            helper.setText(R.id.shirtNumber, player.shirtnumber);
            helper.setText(R.id.name, player.person);
            // Shows total appearances followed by starts and substitute entries. For example,
            // appearances 10 and substituteIn 3 give "13(10/3)".
            helper.setText(R.id.appearance, String.format("%d(%d/%d)", player.appearances + player.substituteIn, player.appearances, player.substituteIn));
            // Goals then assists: 5 goals and 2 assists give "5/2"; the card column below uses the
            // same yellow/red form.
            helper.setText(R.id.goal, String.format("%d/%d", player.goals, player.assists));
            helper.setText(R.id.card, String.format("%d/%d", player.yellowCards, player.redCards));

            // The selected state is set both true and false on every bind, because recycled rows
            // would otherwise keep a previous player's bench marking.
            boolean bench = "lineups_bench".equals(player.eventType);
            helper.getView(R.id.shirtNumber).setSelected(bench);
            helper.getView(R.id.name).setSelected(bench);
            helper.getView(R.id.appearance).setSelected(bench);
            helper.getView(R.id.goal).setSelected(bench);
            helper.getView(R.id.card).setSelected(bench);
        }
    }
}
