/*
 * Opens MainActivity and checks the early-match entry's visibility against the real clock, then
 * clicks it and builds EarlyMatchActivity from the started Intent. It visits both pager pages,
 * pumping the looper for about 2 s of real time on each. It collects every match data_id shown by
 * any MatchListFragment the activity holds, including matches nested under section titles. Match
 * 101 must appear and 102 must not.
 */
package com.renvato.telvavex.home.early;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.MatchListFragment;
import com.renvato.telvavex.match.entity.TicketInfo;

import java.time.Duration;
import java.time.LocalTime;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The early-match screen, from its home entry, lists only today's matches between 11:40 and 20:30. */
@RunWith(RobolectricTestRunner.class)
public class EarlyMatchActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The data_ids the page's list shows, its sections' matches included. */
    private static Set<Integer> shown(MatchListFragment page) {
        // Items are plain TicketInfo rows or section titles whose matches are sub-items; a title
        // with null sub-items adds nothing.
        Set<Integer> ids = new HashSet<>();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            if (item instanceof TicketInfo) {
                ids.add(((TicketInfo) item).getMatch().dataId);
            } else if (item instanceof TicketInfo.SectionTitle && ((TicketInfo.SectionTitle) item).getSubItems() != null) {
                for (TicketInfo ticket : ((TicketInfo.SectionTitle) item).getSubItems()) {
                    ids.add(ticket.getMatch().dataId);
                }
            }
        }
        return ids;
    }

    @Test
    public void listsOnlyTodaysMatchesInTheEarlyWindow() throws Exception {
        // The home header shows the entry until 20:30; it opens the early-match screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entry = main.findViewById(R.id.tv_early_match);
        // The expected visibility comes from LocalTime.now(), so the result depends on the time of
        // day the test runs.
        assertEquals(LocalTime.now().isBefore(LocalTime.of(20, 30)) ? View.VISIBLE : View.GONE, entry.getVisibility());
        // The idle before the click lets posted work finish, so the entry's click listener takes
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        entry.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EarlyMatchActivity.class.getName(), started.getComponent().getClassName());

        EarlyMatchActivity early = Robolectric.buildActivity(EarlyMatchActivity.class, started).setup().get();
        ViewPager pager = early.findViewById(R.id.viewpager);
        Set<Integer> shown = new HashSet<>();
        // Not started, then started or ended: a match is on one page or the other, by the clock.
        for (int page = 0; page < 2; page++) {
            pager.setCurrentItem(page, false);
            // 40 rounds of 50 ms real sleep and 100 ms looper time give the page's request about 2
            // s to return.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Every fragment in the manager is cast to MatchListFragment, and both pages'
            // fragments are read on each round; the set drops ids seen twice.
            for (Fragment fragment : early.getSupportFragmentManager().getFragments()) {
                shown.addAll(shown((MatchListFragment) fragment));
            }
        }
        // Today 20:00 is in the window, today 22:30 is not.
        assertTrue(shown.toString(), shown.contains(101));
        assertFalse(shown.contains(102));
    }
}
