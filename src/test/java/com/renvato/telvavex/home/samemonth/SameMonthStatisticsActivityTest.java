/*
 * Opens the same-month statistics screen against TestBackend and compares its book with counts the
 * test works out itself. counted sums the h, d and a columns of the first adapter entry's rows.
 * premierLeagueEndedThisMonth asks the review-data service, day by day from the first of the month
 * through today, for 英超 matches with a final result. The test then opens the league popup from the
 * action bar, picks 意甲, and waits until both the title and the totals change.
 */
package com.renvato.telvavex.home.samemonth;

import static com.renvato.telvavex.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.review.data.Match;

import java.time.LocalDate;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Same-month statistics open on 英超's book; picking another league shows that league's book. */
@RunWith(RobolectricTestRunner.class)
public class SameMonthStatisticsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * The ended matches a column of the book counts (本月: this month so far, 往年: the same month
     * in earlier years): its h, d and a counts of the 非让球 rows, all added up.
     */
    @SuppressWarnings("unchecked")
    private static int counted(SameMonthStatisticsActivity activity, boolean thisMonth) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        SameMonthStatistics nonHandicap = ((List<SameMonthStatistics>) ((BaseQuickAdapter) rows.getAdapter()).getData()).get(0);
        int count = 0;
        // A null row list counts as 0, which the waits below treat as not loaded yet.
        if (nonHandicap.getSameMonthList() != null) {
            for (SameMonthStatistics.SameMonth row : nonHandicap.getSameMonthList()) {
                for (String column : thisMonth ? new String[]{row.getNow_h(), row.getNow_d(), row.getNow_a()}
                        : new String[]{row.getMonth_h(), row.getMonth_d(), row.getMonth_a()}) {
                    // A null cell counts as 0, and any other cell must be a plain integer or
                    // parseInt throws. For example, h "1", d null and a "2" add 3.
                    count += column == null ? 0 : Integer.parseInt(column);
                }
            }
        }
        return count;
    }

    /** The 英超 matches of this month that ended by today, as the review history lists them day by day. */
    private static int premierLeagueEndedThisMonth() {
        int count = 0;
        // The loop includes today: on the 3rd of a month it queries days 1, 2 and 3.
        for (LocalDate day = LocalDate.now().withDayOfMonth(1); !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            // blockingFirst makes each day's request on the test thread and waits for its answer.
            for (Match.Entity match : Network.getReviewDataService().getHistoryDataList(day.toString()).blockingFirst().getResult().getMatch()) {
                // An empty final result marks a match that has not ended, so it is not counted.
                count += "英超".equals(match.getL_cn_abbr()) && !match.getFinal_result().isEmpty() ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void pickingALeagueShowsItsBook() {
        SameMonthStatisticsActivity activity = Robolectric.buildActivity(SameMonthStatisticsActivity.class).setup().get();
        View bar = activity.getSupportActionBar().getCustomView();
        TextView title = bar.findViewById(R.id.tv_title);
        // The wait is on the 往年 column, which the seed fills, so a zero there means the book has
        // not arrived yet.
        waitFor(() -> counted(activity, false) > 0);
        assertEquals("英超统计", title.getText().toString());
        assertEquals(premierLeagueEndedThisMonth(), counted(activity, true));
        // The seed's 英超 matches of this month a year and two years ago.
        assertEquals(2, counted(activity, false));
        // The 英超 total is kept to tell the 意甲 book apart after the switch.
        int premierLeague = counted(activity, false);

        // ll_match opens the league popup, and the idle lets it show before the test reads it from
        // the application.
        bar.findViewById(R.id.ll_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow leagues = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(leagues.isShowing());
        RecyclerView list = leagues.getContentView().findViewById(R.id.recyclerView);
        View serieA = null;
        // If more than one laid-out row reads 意甲, the last one is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("意甲".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                serieA = list.getChildAt(i);
            }
        }
        serieA.performClick();
        // The wait requires a different total as well as the new title, so it ends only once the
        // new league's rows have arrived.
        waitFor(() -> "意甲统计".equals(title.getText().toString()) && counted(activity, false) > 0 && counted(activity, false) != premierLeague);

        // Picking a league also closes the popup.
        assertTrue(!leagues.isShowing());
        assertNotEquals(premierLeague, counted(activity, false));
    }
}
