/*
 * Checks the review data screens opened from the home header against the local backend, and the
 * probability rank presenter against a fixed board parsed with Gson. page reaches the fragments of
 * a screen's ViewPager through its BaseFragmentPageAdapter. row finds a match by its home team
 * name rather than by position. The same-odds test follows a play row into
 * HistorySameOddsActivity. The history test opens DatePickerActivity, lays the calendar out by
 * hand and taps the day two weeks back. The last test drives ProbabilityRankPresenter through a
 * proxy view that collects what showProbabilityRank receives.
 */
package com.renvato.telvavex.review;

import static com.renvato.telvavex.expert.AllExpertActivityTest.idle;
import static com.renvato.telvavex.expert.AllExpertActivityTest.list;
import static com.renvato.telvavex.expert.AllExpertActivityTest.openFromHome;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.google.gson.Gson;
import com.renvato.telvavex.review.data.Board;
import com.renvato.telvavex.review.data.ProbabilityRank;
import com.renvato.telvavex.review.data.ReviewData;
import com.renvato.telvavex.review.data.ReviewDataEntity;
import com.renvato.telvavex.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.review.list.history.DatePickerActivity;
import com.renvato.telvavex.review.list.rank.ProbabilityRankPresenter;
import com.renvato.telvavex.review.list.rank.item.ProbabilityRankContract;
import com.renvato.telvavex.ui.timessquare.CalendarCellView;
import com.renvato.telvavex.review.list.TodayReviewDataActivity;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home header's 初盘统计: today's list, the probability ranks, the same-odds history and the history by day. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDataTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static Fragment page(android.app.Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Waits until the pager has an adapter, since getItem can only be asked of one.
        waitFor(() -> pager.getAdapter() != null);
        return (Fragment) ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(index);
    }

    static String text(RecyclerView list, int row, int id) {
        // The row is a position among the list's attached children, not an adapter position, so it
        // must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The row of list whose home team is team, or null (today's list also holds the live match of the clock). */
    public static View row(RecyclerView list, String team) {
        // Only attached children are searched, so a team whose row is not laid out gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView home = list.getChildAt(i).findViewById(R.id.tv_home_team_name);
            // Rows without a home team view are skipped rather than failing the search.
            if (home != null && home.getText().toString().equals(team)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void todayListAndProbabilityRanksFromTheHomeHeader() {
        TodayReviewDataActivity screen = openFromHome(R.id.rl_review_data, TodayReviewDataActivity.class);

        RecyclerView today = list(page(screen, 0).getView());
        assertNotNull(row(today, "曼城"));
        assertNotNull(row(today, "皇马"));
        assertNull(row(today, "国米"));

        // The second page holds two child fragments, with the high rank first and the low rank
        // second.
        RecyclerView high = list(page(screen, 1).getChildFragmentManager().getFragments().get(0).getView());
        assertEquals(7, high.getAdapter().getItemCount());
        assertEquals("曼城", text(high, 0, R.id.tv_home_team_name));
        // Two of three same-odds results were home wins, and 2/3 shows as 66%, so the share is cut
        // down to a whole percent.
        assertEquals("66%", text(high, 0, R.id.tv_probability));
        assertEquals("2胜 1平 0负", text(high, 0, R.id.tv_statistics));
        assertEquals("皇马", text(high, 2, R.id.tv_home_team_name));
        assertEquals("50%", text(high, 2, R.id.tv_probability));

        // A match with no same-odds history has no share, so the low board leaves it off too.
        RecyclerView low = list(page(screen, 1).getChildFragmentManager().getFragments().get(1).getView());
        assertEquals(7, low.getAdapter().getItemCount());
        for (int row = 0; row < 6; row++) {
            assertNotEquals("0胜 0平 0负", text(low, row, R.id.tv_statistics));
        }
    }

    @Test
    public void sameOddsHistoryOfBothPlaysFromATodayRow() {
        TodayReviewDataActivity screen = openFromHome(R.id.rl_review_data, TodayReviewDataActivity.class);
        waitFor(() -> row(list(page(screen, 0).getView()), "曼城") != null);
        // The found row holds its own nested list with one entry per play: the plain play first,
        // then the handicap one.
        RecyclerView plays = list(row(list(page(screen, 0).getView()), "曼城"));
        assertEquals("非让球", text(plays, 0, R.id.tv_type));
        // The odds are followed by the count of same-odds wins for that outcome in brackets.
        assertEquals("1.62（2胜）", text(plays, 0, R.id.tv_win_odds));

        plays.getChildAt(0).performClick();
        // Each tap starts HistorySameOddsActivity, and sameOdds builds it from the started intent.
        RecyclerView had = sameOdds();
        assertEquals(5, had.getAdapter().getItemCount());
        assertEquals("曼城", text(had, 1, R.id.tv_home_team_name));
        assertEquals("胜", text(had, 1, R.id.tv_match_result));
        assertEquals("平", text(had, 2, R.id.tv_match_result));

        plays.getChildAt(1).performClick();
        RecyclerView hhad = sameOdds();
        assertEquals(5, hhad.getAdapter().getItemCount());
        // The handicap play lists handicap outcomes, where the plain play listed plain ones.
        assertEquals("让胜", text(hhad, 1, R.id.tv_match_result));
        assertEquals("让负", text(hhad, 2, R.id.tv_match_result));
        assertEquals("让平", text(hhad, 3, R.id.tv_match_result));
    }

    private static RecyclerView sameOdds() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each call pairs with exactly
        // one tap.
        assertEquals(HistorySameOddsActivity.class.getName(), started.getComponent().getClassName());
        HistorySameOddsActivity history = Robolectric.buildActivity(HistorySameOddsActivity.class, started).setup().get();
        // Waits until all five history rows are bound before the list is returned.
        waitFor(() -> list(history.findViewById(android.R.id.content)).getAdapter().getItemCount() == 5);
        return list(history.findViewById(android.R.id.content));
    }

    @Test
    public void historyShowsYesterdayThenThePickedDay() {
        TodayReviewDataActivity screen = openFromHome(R.id.rl_review_data, TodayReviewDataActivity.class);
        View history = page(screen, 2).getView();
        // The history page opens on yesterday, whose list includes 国米.
        waitFor(() -> row(list(history), "国米") != null);

        history.findViewById(R.id.rl_history_header).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DatePickerActivity.class.getName(), started.getComponent().getClassName());
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, started).setup().get();
        ListView months = picker.findViewById(R.id.calendar_view);
        // Measured and laid out by hand at 1080 by 100000 pixels so that the ListView creates
        // enough month rows for the wanted day's cell to exist.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 100000);
        // Fourteen days back can fall in the previous month, and cell matches only cells of their
        // own month, so a padding day of a neighbouring month is never tapped.
        cell(months, LocalDate.now().minusDays(14)).performClick();
        waitFor(() -> row(list(history), "阿森纳") != null);

        // Picking a day finishes the picker and reloads the history page for that day.
        assertTrue(picker.isFinishing());
        RecyclerView rows = list(history);
        assertNotNull(row(rows, "阿森纳"));
        assertNull(row(rows, "国米"));

        // A newly opened screen starts on yesterday again, so the picked day is not kept.
        View again = page(openFromHome(R.id.rl_review_data, TodayReviewDataActivity.class), 2).getView();
        waitFor(() -> list(again).getAdapter().getItemCount() > 1);
        assertNotNull(row(list(again), "国米"));
    }

    /** The calendar's cell of day (of its own month). */
    private static View cell(ViewGroup group, LocalDate day) {
        // Depth-first search through the calendar's views, where the first matching cell wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarCellView && ((CalendarCellView) child).isCurrentMonth()
                    && new SimpleDateFormat("yyyy-MM-dd").format((Date) child.getTag()).equals(day.toString())) {
                return child;
            }
            View found = child instanceof ViewGroup ? cell((ViewGroup) child, day) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ranksAreTheBoardsMatchesInPlayOrder() {
        Board board = ReviewData.transform(new Gson().fromJson(BOARD, ReviewDataEntity.class)).getBoard();
        List<ProbabilityRank> shown = new ArrayList<>();
        // A dynamic proxy implements the view so that only showProbabilityRank is recorded, while
        // every other method returns null.
        ProbabilityRankContract.View view = (ProbabilityRankContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ProbabilityRankContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showProbabilityRank")) {
                        shown.addAll((List<ProbabilityRank>) args[0]);
                    }
                    return null;
                });
        // The high rank reads the board's max_ entries, and the low rank below reads the min_
        // ones.
        new ProbabilityRankPresenter(view).getHighProbabilityRank(board);

        // There are six entries, one per max_ key. max_ha names match 3, which has no odds, so it
        // comes last with rate 0 and no data.
        assertEquals(6, shown.size());
        // Each pair holds the expected play type and result type codes. Order follows the board's
        // keys, plain h, d, a and then handicap hh, hd, ha, not the size of the rates.
        int[][] rows = {{549, 159}, {549, 529}, {549, 325}, {278, 159}, {278, 529}, {278, 325}};
        // Each rate is the sameodds share of that entry's match. For example, max_h is match 1
        // with h_rate 0.6 and max_d is match 2 with d_rate 0.5.
        float[] rates = {0.6f, 0.5f, 0.3f, 0.4f, 0.2f, 0f};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], shown.get(i).getPlayType());
            assertEquals(rows[i][1], shown.get(i).getResultType());
            assertEquals(rates[i], shown.get(i).getProbability(), 0.001);
        }
        // The draw entry belongs to match 2, the max_d match.
        assertEquals(2, shown.get(1).getMatchInfo().getData_id());
        // The rank value is the odds of that outcome, here match 1's handicap home odds of 2.5.
        assertEquals(2.5f, shown.get(3).getOddsRankValue(), 0.001);
        assertTrue(shown.get(5).isNoData());

        shown.clear();
        new ProbabilityRankPresenter(view).getLowProbabilityRank(board);
        // min_h is match 2, whose h_rate of 0.1 heads the low rank.
        assertEquals(0.1f, shown.get(0).getProbability(), 0.001);
        assertEquals(2, shown.get(0).getMatchInfo().getData_id());
    }

    private static final String MATCH_1 = "{data_id: 1, odds: {had: {h: 1.5, d: 3.6, a: 5.0, h_rate: 0.6, d_rate: 0.1, a_rate: 0.3},"
            + " hhad: {h: 2.5, d: 3.2, a: 2.6, hh_rate: 0.4, hd_rate: 0.2, ha_rate: 0.4},"
            + " sameodds: {h_rate: 0.6, d_rate: 0.1, a_rate: 0.3, had_count: 10, hh_rate: 0.4, hd_rate: 0.2, ha_rate: 0.4, hhad_count: 5}}}";
    private static final String MATCH_2 = "{data_id: 2, odds: {had: {h: 2.1, d: 3.0, a: 3.3, h_rate: 0.1, d_rate: 0.5, a_rate: 0.4},"
            + " hhad: {h: 4.0, d: 3.5, a: 1.6, hh_rate: 0.0, hd_rate: 0.5, ha_rate: 0.5},"
            + " sameodds: {h_rate: 0.1, d_rate: 0.5, a_rate: 0.4, had_count: 10, hh_rate: 0, hd_rate: 0.5, ha_rate: 0.5, hhad_count: 2}}}";
    /**
     * Gson's fromJson reads leniently, which accepts these unquoted keys. max_ha carries only an
     * id, which gives an entry with no odds.
     */
    private static final String BOARD = "{code: 0, result: {match: [" + MATCH_1 + ", " + MATCH_2 + "], board: {"
            + "max_h: " + MATCH_1 + ", max_d: " + MATCH_2 + ", max_a: " + MATCH_1 + ", max_hh: " + MATCH_1
            + ", max_hd: " + MATCH_1 + ", max_ha: {data_id: 3}, min_h: " + MATCH_2 + ", min_d: " + MATCH_1
            + ", min_a: " + MATCH_1 + ", min_hh: " + MATCH_2 + ", min_hd: " + MATCH_1 + ", min_ha: " + MATCH_1 + "}}}";
}
