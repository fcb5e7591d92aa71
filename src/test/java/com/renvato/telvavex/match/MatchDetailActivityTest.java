/*
 * Opens MatchDetailActivity the way list rows do, then checks its header, tabs, save button and
 * share menu. The static helpers plan, open and text are shared with the other match tests: plan
 * scans pages of the right-match list, open starts the activity through MatchDetailActivity.start
 * with or without a tab, and started builds the recorded intent and idles the main looper once.
 * One idle only runs work already posted, so callers that need network data wait further with
 * Idle.until.
 */
package com.renvato.telvavex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.network.Network;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** A match's detail opened from a list row, its header, tabs, save button and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The plan with id from the stand-in's pages of plans, as the home list gets them. */
    static TicketInfo plan(int id) {
        // Pages 1 to 9 are searched; a plan found on none of them fails with the AssertionError
        // below.
        for (int page = 1; page < 10; page++) {
            for (TicketInfo ticket : Network.getTelvaVexApi().getRightMatch(page).blockingFirst().data.ticketInfoList) {
                if (ticket.id == id) return ticket;
            }
        }
        throw new AssertionError("no plan " + id);
    }

    /** Opens the detail the way a match-list row does, with the tab the caller names (or none). */
    static MatchDetailActivity open(TicketInfo ticket, Integer tab) {
        // A null tab uses the two-argument start with the ticket and lets the activity choose its
        // tab; a given tab passes a null ticket instead.
        if (tab == null) return open(ticket.getMatch(), ticket);
        MatchDetailActivity.start(RuntimeEnvironment.getApplication(), ticket.getMatch(), null, tab);
        return started();
    }

    static MatchDetailActivity open(Match match, TicketInfo ticket) {
        MatchDetailActivity.start(RuntimeEnvironment.getApplication(), match, ticket);
        return started();
    }

    private static MatchDetailActivity started() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class, started).setup().get();
        // Lets work that creation posted to the main looper run before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void opensTheMatchWithItsFourTabsAndTheSaveButtonOnTheOddsPrices() {
        MatchDetailActivity detail = open(plan(1), null);

        assertEquals("曼城", text(detail.header, R.id.tv_home_team_name));
        assertEquals("切尔西", text(detail.header, R.id.tv_away_team_name));
        // The score slot shows "VS" for this match rather than a score.
        assertEquals("VS", text(detail.header, R.id.tv_score));
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("赔率", tabs.getTabAt(MatchDetailActivity.TAB_ODDS).getText().toString());
        // With no tab given, the detail opens on TAB_TIPS.
        assertEquals(MatchDetailActivity.TAB_TIPS, detail.viewpager.getCurrentItem());
        // The save button is hidden on the tips tab and only appears on the odds tab.
        assertEquals(View.GONE, detail.btnSave.getVisibility());

        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_ODDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.btnSave.getVisibility());
        ((ViewPager) detail.oddsFragment.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Odds page 3 hides it again, so its visibility follows both the outer and the inner
        // pager.
        assertEquals(View.GONE, detail.btnSave.getVisibility());

        // Calls the menu handler directly with a RoboMenuItem, so no toolbar needs to be clicked.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensOnTheTabTheCallerNames() {
        MatchDetailActivity detail = open(plan(1), MatchDetailActivity.TAB_DATA);

        assertEquals(MatchDetailActivity.TAB_DATA, detail.viewpager.getCurrentItem());
        ViewPager dataPages = detail.dataFragment.getView().findViewById(R.id.viewpager);
        // Opening on TAB_DATA also moves the data fragment's inner pager to page 2.
        assertEquals(2, dataPages.getCurrentItem());
        assertEquals("竞彩统计", dataPages.getAdapter().getPageTitle(2).toString());
    }
}
