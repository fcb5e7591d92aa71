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
import com.renvato.telvavex.ui.ResultBarChart;

import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** J28: the data tab's pages (data, table, lottery statistics, lineups, live). */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailDataFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The data tab's page of type once shown and answered (ready tells when). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MatchDetailActivity detail, Class<T> type, int position, Predicate<T> ready) {
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_DATA);
        ((ViewPager) detail.dataFragment.getView().findViewById(R.id.viewpager)).setCurrentItem(position);
        Object[] found = new Object[1];
        Idle.until(() -> {
            for (Fragment fragment : detail.dataFragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null && ready.test((T) fragment)) found[0] = fragment;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    static String row(View list, int index, int id) {
        return text(((ViewGroup) list).getChildAt(index), id);
    }

    @Test
    public void showsTheMatchsRecordsTableStatisticsAndLineups() {
        MatchDetailActivity detail = open(plan(1), null);

        MatchDetailDataDataFragment data = page(detail, MatchDetailDataDataFragment.class, 0,
                f -> f.matchDetailResult != null && f.homeFutureMatch.getText().toString().contains("1场"));
        assertEquals("历史交锋 (近2场)", data.tvHistoryTitle.getText().toString());
        assertEquals("2:2", row(data.rvHistory, 0, R.id.tv_score));
        assertEquals("平", row(data.rvHistory, 0, R.id.result));
        assertEquals("3胜   1平   0负", data.tvHomeTeamHistoryInfo.getText().toString());
        assertEquals("0胜   2平   2负", data.tvAwayTeamHistoryInfo.getText().toString());
        data.tvHomeTeamHistoryHhad.performClick();
        assertEquals("3胜   0平   1负", data.tvHomeTeamHistoryInfo.getText().toString());
        assertEquals("曼城未来1场赛事:", data.homeFutureMatch.getText().toString());
        assertEquals("阿森纳", row(data.rvHomeFutureMatch, 0, R.id.tv_home_team_name));

        MatchDetailDataScoreFragment table = page(detail, MatchDetailDataScoreFragment.class, 1, f -> f.recyclerView.getChildCount() == 6);
        assertEquals("英超积分榜", table.leagueTitle.getText().toString());
        assertEquals("曼城", row(table.recyclerView, 0, R.id.name));
        assertEquals("10", row(table.recyclerView, 0, R.id.score));
        assertEquals("3/1/0", row(table.recyclerView, 0, R.id.record));
        assertEquals("+6", row(table.recyclerView, 0, R.id.netBall));
        assertEquals("切尔西", row(table.recyclerView, 3, R.id.name));

        MatchDetailLotteryStatisticsFragment sameNum = page(detail, MatchDetailLotteryStatisticsFragment.class, 2,
                f -> f.rvStatisticsHistory.getChildCount() == 7);
        assertEquals("竞彩001走势统计 (近7场)", sameNum.tvStatisticsTitle.getText().toString());
        assertEquals("4胜   2平   1负", sameNum.tvStatisticsInfo.getText().toString());
        assertEquals("2", sameNum.tvThisAlwaysHadH.getText().toString());
        assertEquals("3", sameNum.tvMaxLeftoverHadH.getText().toString());
        assertEquals("0", sameNum.tvThisAlwaysHadD.getText().toString());
        assertEquals("3", sameNum.tvMaxLeftoverHadD.getText().toString());

        MatchDetailDataLineUpFragment lineups = page(detail, MatchDetailDataLineUpFragment.class, 3,
                f -> f.homePlayerRecyclerView.getChildCount() == 3);
        assertEquals("上场比赛阵容", lineups.lineupTitle.getText().toString());
        assertEquals("哈兰德", row(lineups.homePlayerRecyclerView, 1, R.id.name));
        assertEquals("4-3-3", lineups.formationHome.getText().toString());
        assertEquals("主裁判：泰勒", lineups.refereeName.getText().toString());

        MatchDetailDataSituationFragment live = page(detail, MatchDetailDataSituationFragment.class, 4,
                f -> ((ViewGroup) f.getView()).getChildAt(2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((ViewGroup) live.getView()).getChildAt(0).getVisibility());
    }

    @Test
    public void aStartedMatchOpensOnItsLiveEvents() {
        MatchDetailActivity detail = open(plan(4), null);
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_DATA);
        ViewPager pages = detail.dataFragment.getView().findViewById(R.id.viewpager);
        assertEquals("赛况", pages.getAdapter().getPageTitle(0).toString());
        assertEquals("积分", pages.getAdapter().getPageTitle(4).toString());

        MatchDetailDataSituationFragment live = page(detail, MatchDetailDataSituationFragment.class, 0,
                f -> f.eventRecyclerView.getChildCount() == 4);
        assertEquals("23 '", row(live.eventRecyclerView, 0, R.id.time));
        assertEquals(2, ((ViewGroup) live.eventRecyclerView.getChildAt(0).findViewById(R.id.home_event_layout)).getChildCount());
        assertEquals("7", row(live.statRecyclerView, 0, R.id.home_stats_data));
        assertEquals("58%", row(live.statRecyclerView, 9, R.id.home_stats_data));

        MatchDetailDataLineUpFragment lineups = page(detail, MatchDetailDataLineUpFragment.class, 1,
                f -> ((ViewGroup) f.getView()).getChildAt(3).getVisibility() == View.VISIBLE);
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
        data.barChart.layout(0, 0, 400, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888));
        data.barChart.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(3, drawn.getRectPaintHistoryCount());
        assertEquals(200f, drawn.getDrawnRect(0).right, 0.01f);
        assertEquals(300f, drawn.getDrawnRect(1).right, 0.01f);
        assertEquals(400f, drawn.getDrawnRect(2).right, 0.01f);
        assertEquals("2胜", drawn.getDrawnTextEvent(0).text);
        assertEquals("1平", drawn.getDrawnTextEvent(1).text);
        assertEquals("1负", drawn.getDrawnTextEvent(2).text);
    }
}
