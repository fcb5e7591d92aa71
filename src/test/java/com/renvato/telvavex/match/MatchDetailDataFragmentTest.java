/*
 * Walks the data tab's inner pages and compares what each shows with answers read straight from
 * TelvaVexApi. page switches the outer pager to TAB_DATA and the inner one to a position. It then
 * waits until a child fragment of the wanted type has a view and passes the caller's ready test.
 * That test must hold only once the page's data has arrived, or the assertions read half-filled
 * views. counts uses the fragment's own format string, so expected text follows any change to it.
 * The last test draws ResultBarChart onto a shadow canvas to check how it splits its width.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.match.MatchDetailActivityTest.open;
import static com.renvato.telvavex.match.MatchDetailActivityTest.plan;
import static com.renvato.telvavex.match.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.match.entity.MatchDetail;
import com.renvato.telvavex.match.entity.SameNum;
import com.renvato.telvavex.match.entity.SameNumOverview;
import com.renvato.telvavex.match.entity.result.ScoreBoardResult;
import com.renvato.telvavex.match.entity.result.TeamFutureMatchResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.ResultBarChart;

import java.util.List;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** The data tab's pages (data, table, lottery statistics, lineups, live). */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailDataFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The data tab's page of type once shown and answered (ready tells when). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MatchDetailActivity detail, Class<T> type, int position, Predicate<T> ready) {
        // The outer tab is selected first so that dataFragment has a view whose inner pager can be
        // found.
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_DATA);
        ((ViewPager) detail.dataFragment.getView().findViewById(R.id.viewpager)).setCurrentItem(position);
        Object[] found = new Object[1];
        // A fragment counts only if it is of type, has a view and passes ready; if several match,
        // the last one in the manager's list wins.
        Idle.until(() -> {
            for (Fragment fragment : detail.dataFragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null && ready.test((T) fragment)) found[0] = fragment;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    static String row(View list, int index, int id) {
        // index is a laid-out child of the list, not an adapter position.
        return text(((ViewGroup) list).getChildAt(index), id);
    }

    /** Win, draw, lose counts as the data pages write them. */
    static String counts(int[] wdl) {
        // wdl holds wins, draws and losses in that order.
        return String.format(MatchDetailDataDataFragment.HISTORY_TITLE_COUNT_FORMAT, wdl[0], wdl[1], wdl[2]);
    }

    @Test
    public void showsTheMatchsRecordsTableStatisticsAndLineups() {
        TelvaVexApi api = Network.getTelvaVexApi();
        // The answers for id 101 are fetched before the screen opens, so they serve as the
        // expected values.
        MatchDetail records = api.getMatchDetail(101).blockingFirst().matchDetail;
        TeamFutureMatchResult.Data future = api.getTeamFutureMatch(101).blockingFirst().data;
        List<ScoreBoardResult.Score> standings = api.getScoreboard(101).blockingFirst().data;
        SameNum sameNumbers = api.getMatchSameNum(101).blockingFirst();
        SameNumOverview.ResultBean.HadBean runs = api.getSameNumOverview(101).blockingFirst().getResult().getHad();
        MatchDetailActivity detail = open(plan(1), null);

        // The title counts the home side's future matches, and the ready test below waits for it
        // because it fills in after matchDetailResult.
        String futureTitle = "曼城未来" + future.home.size() + "场赛事:";
        MatchDetailDataDataFragment data = page(detail, MatchDetailDataDataFragment.class, 0,
                f -> f.matchDetailResult != null && f.homeFutureMatch.getText().toString().equals(futureTitle));
        assertEquals("历史交锋 (近" + records.twoTeamVSHistory.size() + "场)", data.tvHistoryTitle.getText().toString());
        // A final result written as "2-1" is shown as "2:1".
        assertEquals(records.twoTeamVSHistory.get(0).finalResult.replace("-", ":"), row(data.rvHistory, 0, R.id.tv_score));
        // getWDLNum gives two count sets per team; [0] is shown first, and clicking the home Hhad
        // toggle switches the home line to [1].
        assertEquals(counts(records.getWDLNum(records.homeRecordList)[0]), data.tvHomeTeamHistoryInfo.getText().toString());
        assertEquals(counts(records.getWDLNum(records.awayRecordList)[0]), data.tvAwayTeamHistoryInfo.getText().toString());
        data.tvHomeTeamHistoryHhad.performClick();
        assertEquals(counts(records.getWDLNum(records.homeRecordList)[1]), data.tvHomeTeamHistoryInfo.getText().toString());
        assertEquals(future.home.get(0).hCnAbbr, row(data.rvHomeFutureMatch, 0, R.id.tv_home_team_name));

        MatchDetailDataScoreFragment table = page(detail, MatchDetailDataScoreFragment.class, 1,
                f -> f.recyclerView.getChildCount() == standings.size());
        assertEquals("英超积分榜", table.leagueTitle.getText().toString());
        assertEquals(standings.get(0).cnAbbr, row(table.recyclerView, 0, R.id.name));
        assertEquals(String.valueOf(standings.get(0).score), row(table.recyclerView, 0, R.id.score));
        // %+d always shows a sign: a goal difference of 5 shows "+5", -3 shows "-3" and 0 shows
        // "+0".
        assertEquals(String.format("%+d", standings.get(0).gd), row(table.recyclerView, 0, R.id.netBall));

        MatchDetailLotteryStatisticsFragment sameNum = page(detail, MatchDetailLotteryStatisticsFragment.class, 2,
                f -> f.rvStatisticsHistory.getChildCount() == sameNumbers.getResult().size());
        assertEquals("竞彩001走势统计 (近" + sameNumbers.getResult().size() + "场)", sameNum.tvStatisticsTitle.getText().toString());
        // getDataCount(true) gives the win, draw and loss array that the info line formats.
        assertEquals(counts(sameNumbers.getDataCount(true)), sameNum.tvStatisticsInfo.getText().toString());
        assertEquals(String.valueOf(runs.getRecently_shot_h()), sameNum.tvThisAlwaysHadH.getText().toString());
        assertEquals(String.valueOf(runs.getMax_lose_d()), sameNum.tvMaxLeftoverHadD.getText().toString());

        MatchDetailDataLineUpFragment lineups = page(detail, MatchDetailDataLineUpFragment.class, 3,
                f -> f.homePlayerRecyclerView.getChildCount() == 3);
        assertEquals("上场比赛阵容", lineups.lineupTitle.getText().toString());
        // Row 1 is the second home player.
        assertEquals("哈兰德", row(lineups.homePlayerRecyclerView, 1, R.id.name));
        assertEquals("4-3-3", lineups.formationHome.getText().toString());
        assertEquals("主裁判：泰勒", lineups.refereeName.getText().toString());

        MatchDetailDataSituationFragment live = page(detail, MatchDetailDataSituationFragment.class, 4,
                f -> ((ViewGroup) f.getView()).getChildAt(2).getVisibility() == View.VISIBLE);
        // For plan 1 the live page at position 4 settles on its child 2 view, with child 0 hidden.
        assertEquals(View.GONE, ((ViewGroup) live.getView()).getChildAt(0).getVisibility());
    }

    @Test
    public void aStartedMatchOpensOnItsLiveEvents() {
        MatchDetailActivity detail = open(plan(4), null);
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_DATA);
        ViewPager pages = detail.dataFragment.getView().findViewById(R.id.viewpager);
        // For a started match the pages reorder, with live events first at 0 and the table last at
        // 4.
        assertEquals("赛况", pages.getAdapter().getPageTitle(0).toString());
        assertEquals("积分", pages.getAdapter().getPageTitle(4).toString());

        MatchDetailDataSituationFragment live = page(detail, MatchDetailDataSituationFragment.class, 0,
                f -> f.eventRecyclerView.getChildCount() == 4);
        // An event minute is written with " '" after it, so 23 shows "23 '".
        assertEquals("23 '", row(live.eventRecyclerView, 0, R.id.time));
        // The first event row holds two home-side events.
        assertEquals(2, ((ViewGroup) live.eventRecyclerView.getChildAt(0).findViewById(R.id.home_event_layout)).getChildCount());
        assertEquals("7", row(live.statRecyclerView, 0, R.id.home_stats_data));
        // Row 9 of the stats list is a percentage.
        assertEquals("58%", row(live.statRecyclerView, 9, R.id.home_stats_data));

        // No lineups seeded for it: the empty view, not the error view.
        MatchDetailDataLineUpFragment lineups = page(detail, MatchDetailDataLineUpFragment.class, 1,
                f -> ((ViewGroup) f.getView()).getChildAt(2).getVisibility() == View.VISIBLE);
        // Child 3 and child 0 both stay gone while child 2 shows.
        assertEquals(View.GONE, ((ViewGroup) lineups.getView()).getChildAt(3).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) lineups.getView()).getChildAt(0).getVisibility());
    }

    @Test
    public void theResultBarSplitsItsWidthByWinsDrawsAndLosses() {
        MatchDetailDataDataFragment data = page(open(plan(1), null), MatchDetailDataDataFragment.class, 0,
                f -> f.matchDetailResult != null);
        ResultBarChart.MatchHistoryResult result = new ResultBarChart.MatchHistoryResult();
        result.winNum = 2;
        result.drawNum = 1;
        result.loseNum = 1;
        data.barChart.setResult(result);
        // Laying out at 400 by 40 gives the chart the width it splits when drawn.
        data.barChart.layout(0, 0, 400, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888));
        data.barChart.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        // One rect is drawn for each of the win, draw and loss segments.
        assertEquals(3, drawn.getRectPaintHistoryCount());
        // Each segment's width is its share of the 4 results, and the rights add up: 2/4 of 400
        // ends at 200, 1/4 more at 300, and the last 1/4 at 400.
        assertEquals(200f, drawn.getDrawnRect(0).right, 0.01f);
        assertEquals(300f, drawn.getDrawnRect(1).right, 0.01f);
        assertEquals(400f, drawn.getDrawnRect(2).right, 0.01f);
        // The labels are each count followed by its result word, in the same win, draw, loss
        // order.
        assertEquals("2胜", drawn.getDrawnTextEvent(0).text);
        assertEquals("1平", drawn.getDrawnTextEvent(1).text);
        assertEquals("1负", drawn.getDrawnTextEvent(2).text);
    }
}
