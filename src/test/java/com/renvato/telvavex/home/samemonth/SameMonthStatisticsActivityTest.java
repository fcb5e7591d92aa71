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

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J08: same-month statistics open on 英超's book; picking another league shows that league's book. */
@RunWith(RobolectricTestRunner.class)
public class SameMonthStatisticsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The ended matches the book counts: the h, d and a counts of the 非让球 rows, all added up. */
    @SuppressWarnings("unchecked")
    private static int counted(SameMonthStatisticsActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        SameMonthStatistics nonHandicap = ((List<SameMonthStatistics>) ((BaseQuickAdapter) rows.getAdapter()).getData()).get(0);
        int count = 0;
        if (nonHandicap.getSameMonthList() != null) {
            for (SameMonthStatistics.SameMonth row : nonHandicap.getSameMonthList()) {
                count += Integer.parseInt(row.getNow_h()) + Integer.parseInt(row.getNow_d()) + Integer.parseInt(row.getNow_a());
            }
        }
        return count;
    }

    @Test
    public void pickingALeagueShowsItsBook() {
        SameMonthStatisticsActivity activity = Robolectric.buildActivity(SameMonthStatisticsActivity.class).setup().get();
        View bar = activity.getSupportActionBar().getCustomView();
        TextView title = bar.findViewById(R.id.tv_title);
        waitFor(() -> counted(activity) > 0);
        assertEquals("英超统计", title.getText().toString());
        int premierLeague = counted(activity);

        bar.findViewById(R.id.ll_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow leagues = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(leagues.isShowing());
        RecyclerView list = leagues.getContentView().findViewById(R.id.recyclerView);
        View serieA = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("意甲".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                serieA = list.getChildAt(i);
            }
        }
        serieA.performClick();
        waitFor(() -> "意甲统计".equals(title.getText().toString()) && counted(activity) > 0 && counted(activity) != premierLeague);

        assertTrue(!leagues.isShowing());
        assertNotEquals(premierLeague, counted(activity));
    }
}
