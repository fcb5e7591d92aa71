/*
 * Opens the today-statistics screen from the home header through shared helpers, waits for the 曼城
 * row to load, and checks its run counters. It then taps the row, which must start the match
 * detail screen with the match attached and a tab extra set.
 */
package com.renvato.telvavex.review.statistics;

import static com.renvato.telvavex.expert.AllExpertActivityTest.list;
import static com.renvato.telvavex.expert.AllExpertActivityTest.openFromHome;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.MatchDetailActivity;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.review.ReviewDataTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home header's 竞彩号统计: today's matches with the runs of their number; a row opens the match's data tab. */
@RunWith(RobolectricTestRunner.class)
public class TodayStatisticsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sameNumberRunsFromTheHomeHeader() {
        TodayStatisticsActivity screen = openFromHome(R.id.rl_statistics, TodayStatisticsActivity.class);
        // The row may appear only after the screen's data arrives, so waitFor polls the lookup;
        // the next line then reads the row again.
        waitFor(() -> ReviewDataTest.row(list(screen.findViewById(android.R.id.content)), "曼城") != null);
        View first = ReviewDataTest.row(list(screen.findViewById(android.R.id.content)), "曼城");
        assertEquals("曼城", text(first, R.id.tv_home_team_name));
        // Each counter is compared as rendered text, so a change in how the numbers are formatted,
        // such as padding, would fail these checks.
        assertEquals("2", text(first, R.id.tv_this_always_had_h));
        assertEquals("0", text(first, R.id.tv_this_always_had_d));
        assertEquals("4", text(first, R.id.tv_max_leftover_had_a));
        assertEquals("1", text(first, R.id.tv_max_always_hhad_h));

        first.findViewById(R.id.ll_content).performClick();
        // Under Robolectric the click does not start the activity, so the intent is read back from
        // the application's started-activity queue.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tab index 2 is the one the row must request; the default of -1 makes a missing extra
        // fail the check instead of passing as zero.
        assertEquals(2, detail.getIntExtra("tab", -1));
        assertEquals(101, (int) ((Match) detail.getSerializableExtra("match")).dataId);
    }
}
