/*
 * Builds screens and parts that the other tests here do not reach, and checks only that they come
 * up. Two activities stay unfinished after setup, the date dialog shows the current month, and a
 * list fragment loads once when made visible. ListFragment gives CommonListFragment the members it
 * needs: an empty adapter and a load counter.
 */
package com.renvato.telvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.forecast.UserForecastActivity;
import com.renvato.telvavex.match.SelectDateDialog;

import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The placeholder screens open as the code holds them. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderScreensTest {

    /** CommonListFragment has no subclass in the app; this one only counts its loads. */
    public static class ListFragment extends CommonListFragment {
        /**
         * Counts the loadData calls; the test expects exactly 1.
         */
        int loads;

        @Override
        protected void loadData() {
            loads++;
        }

        @Override
        public String getStatisticsName() {
            return "列表";
        }

        @Override
        protected RecyclerView.Adapter createAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                    // The item count is 0, so no holder is asked for.
                    return null;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 0;
                }
            };
        }
    }

    @Test
    public void placeholderScreensOpen() {
        assertFalse(Robolectric.buildActivity(LauncherActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(UserForecastActivity.class).setup().get().isFinishing());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectDateDialog dialog = new SelectDateDialog(host, new Date(), null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        // The month is not padded: March shows as 3月.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月",
                ((TextView) dialog.findViewById(R.id.tv_dialog_thismonth)).getText().toString());
        assertTrue(dialog.isShowing());

        ListFragment list = new ListFragment();
        // commitNow attaches the fragment at once, before the visibility hint is set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // As a pager does when it shows the page.
        list.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Adding the fragment and then setting the hint together give exactly one load.
        assertEquals(1, list.loads);
    }
}
