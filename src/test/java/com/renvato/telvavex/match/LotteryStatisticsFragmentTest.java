/*
 * Tests the odds tab's lottery-statistics child fragment against figures taken from the same API
 * the screen calls. statistics opens a MatchDetailActivity on TAB_ODDS through
 * MatchDetailActivityTest's helpers, finds the fragment among the odds fragment's children and
 * waits until it has rows or its child 2 view shows. Expected strings are built from Sameodds
 * counts and rates, so they follow the backend's data rather than fixed numbers. Other tests
 * change a match's dataId to steer which answer the screen gets, or give the adapter a hand-made
 * row.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.expert.AllExpertActivityTest.list;
import static com.renvato.telvavex.match.MatchDetailActivityTest.open;
import static com.renvato.telvavex.match.MatchDetailActivityTest.plan;
import static com.renvato.telvavex.match.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.review.data.Odds;
import com.renvato.telvavex.review.history.HistorySameOddsActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The odds tab's lottery statistics (same initial odds, the league's book). */
@RunWith(RobolectricTestRunner.class)
public class LotteryStatisticsFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static LotteryStatisticsFragment statistics(MatchDetailActivity detail) {
        // A one-element array lets the lambda store the fragment it finds, since captured locals
        // must stay effectively final.
        LotteryStatisticsFragment[] found = new LotteryStatisticsFragment[1];
        Idle.until(() -> {
            for (Fragment fragment : detail.oddsFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof LotteryStatisticsFragment) found[0] = (LotteryStatisticsFragment) fragment;
            }
            // Ready once the view exists and either more than one row is laid out or child 2 is
            // visible; without the second case a match with no rows would wait until the timeout.
            return found[0] != null && found[0].getView() != null
                    && (found[0].mRecyclerView.getChildCount() > 1 || ((ViewGroup) found[0].getView()).getChildAt(2).getVisibility() == View.VISIBLE);
        });
        return found[0];
    }

    @Test
    public void showsHowMatchesWithTheSameInitialOddsEndedAndTheLeaguesBook() {
        // The overview for id 101 is read up front so the assertions can derive their numbers from
        // it.
        Odds.Sameodds same = Network.getTelvaVexApi().getSameInitOddsOverview(101).blockingFirst().getResult().getOdds().getSameodds();
        MatchDetailActivity detail = open(plan(1), MatchDetailActivity.TAB_ODDS);
        LotteryStatisticsFragment statistics = statistics(detail);

        View had = statistics.mRecyclerView.getChildAt(0);
        assertEquals("非让球", text(had, R.id.tv_type));
        // The count of wins is round(had_count × h_rate): 10 matches at a rate of 0.6 would give
        // "1.62（6胜）". The 1.62 itself is fixed.
        assertEquals(String.format("1.62（%d胜）", Math.round(same.getHad_count() * same.getH_rate())), text(had, R.id.tv_win_odds));
        // The rate is shown as a percentage with two decimals, so 0.6 becomes "60.00%".
        assertEquals(String.format("%.2f%%", same.getH_rate() * 100), text(had, R.id.tv_win_probability));
        View hhad = statistics.mRecyclerView.getChildAt(1);
        assertEquals("让球(-1)", text(hhad, R.id.tv_type));
        assertEquals(String.format("3.05（%d胜）", Math.round(same.getHhad_count() * same.getHh_rate())), text(hhad, R.id.tv_win_odds));
        // The handicap row's draw cell uses hd_rate.
        assertEquals(String.format("%.2f%%", same.getHd_rate() * 100), text(hhad, R.id.tv_draw_probability));

        // The row's history lists the very matches it counts, between its header and footer.
        had.performClick();
        // Clicking the row records an intent for HistorySameOddsActivity, which is then built by
        // hand from that intent.
        HistorySameOddsActivity history = Robolectric.buildActivity(HistorySameOddsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Idle.until(() -> list(history.findViewById(android.R.id.content)).getAdapter().getItemCount() > 0);
        // For example, a had_count of 10 gives 12 items.
        assertEquals(same.getHad_count() + 2, list(history.findViewById(android.R.id.content)).getAdapter().getItemCount());

        // The same-month table fills in separately, so the test waits for all five rows before
        // reading them.
        Idle.until(() -> statistics.sameMonthRecyclerView.getChildCount() == 5);
        View oddsRange = statistics.sameMonthRecyclerView.getChildAt(0);
        assertEquals("1.4-1.7", text(oddsRange, R.id.tv_scope));
        // 同月: the seed's 英超 home win of this month a year ago, at 1.5.
        assertEquals("1", text(oddsRange, R.id.tv_month_h));
        // The fifth row is a handicap band, not an odds range.
        assertEquals("让1球", text(statistics.sameMonthRecyclerView.getChildAt(4), R.id.tv_scope));
    }

    @Test
    public void aHomeOddOnABandsUpperEdgeFallsInThatBand() {
        Match match = plan(3).getMatch();
        match.dataId = 4002; // 英超, home odds 2.40
        // Passing the match with a null ticket makes the changed dataId decide which answer loads.
        MatchDetailActivity.start(RuntimeEnvironment.getApplication(), match, null, MatchDetailActivity.TAB_ODDS);
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LotteryStatisticsFragment statistics = statistics(detail);
        Idle.until(() -> statistics.sameMonthRecyclerView.getChildCount() == 5);
        // 2.40 equals the upper bound of 1.9-2.4 and is placed in that band, so the upper edge
        // counts as inside.
        assertEquals("1.9-2.4", text(statistics.sameMonthRecyclerView.getChildAt(0), R.id.tv_scope));
    }

    @Test
    public void aBookRateThatIsNotANumberShowsInTheMiddleBand() {
        LotteryStatisticsFragment statistics = statistics(open(plan(1), MatchDetailActivity.TAB_ODDS));
        SameMonth row = new SameMonth("同月", "胜");
        // "--" sits in the now-high-odds slot, which is not a number.
        row.setData("1.4-1.7", "1", "0", "0", "1", "0", "--", "1", "0", "0", "1", "0", "");
        ((SameMonthAdapter) statistics.sameMonthRecyclerView.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(row)));
        // setNewData replaces the rows the screen loaded, so the wait is for exactly the one
        // injected row.
        Idle.until(() -> statistics.sameMonthRecyclerView.getChildCount() == 1);
        View rate = statistics.sameMonthRecyclerView.getChildAt(0).findViewById(R.id.tv_now_high_odds);
        assertEquals("--", text(statistics.sameMonthRecyclerView.getChildAt(0), R.id.tv_now_high_odds));
        // The cell stays enabled but is not selected, so a non-number rate is not marked as a hit.
        assertTrue(rate.isEnabled());
        assertFalse(rate.isSelected());
    }

    @Test
    public void aFailedAnswerShowsTheErrorView() {
        Match unknown = plan(3).getMatch();
        // Id 4999 gets an answer that fails, which leads the fragment into its error state.
        unknown.dataId = 4999;
        MatchDetailActivity.start(RuntimeEnvironment.getApplication(), unknown, null, MatchDetailActivity.TAB_ODDS);
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LotteryStatisticsFragment[] found = new LotteryStatisticsFragment[1];
        Idle.until(() -> {
            for (Fragment fragment : detail.oddsFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof LotteryStatisticsFragment) found[0] = (LotteryStatisticsFragment) fragment;
            }
            // Here readiness is child 3 being shown, and the assertion after it checks that child
            // 0 stays gone.
            return found[0] != null && found[0].getView() != null && ((ViewGroup) found[0].getView()).getChildAt(3).isShown();
        });
        assertEquals(View.GONE, ((ViewGroup) found[0].getView()).getChildAt(0).getVisibility());
    }
}
