/*
 * Robolectric tests that open a match detail screen against the shared test backend, move to the
 * odds tab and then to its inner Asian or European page, and check the rows each company shows.
 * The page helper drives both view pagers. It then polls until a child fragment of the requested
 * type is on screen and has either rows or a visible empty view, so the assertions read settled
 * views. The tests rely on MatchDetailActivityTest's open, plan and text helpers.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.match.MatchDetailActivityTest.open;
import static com.renvato.telvavex.match.MatchDetailActivityTest.plan;
import static com.renvato.telvavex.match.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The odds tab's Asian handicap and European odds pages. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailOddsAsianFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in the class; every test reads its plans and odds from this
        // backend.
        TestBackend.start();
    }

    /** The odds tab's page of type, once its answer is in. */
    static MatchDetailOddsAsianFragment page(MatchDetailActivity detail, String type) {
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_ODDS);
        ((ViewPager) detail.oddsFragment.getView().findViewById(R.id.viewpager))
                .setCurrentItem(MatchDetailOddsAsianFragment.TYPE_ASIAN.equals(type) ? 3 : 4);
        // A one-slot array lets the lambda given to Idle.until record the fragment it finds, since
        // a lambda may only capture effectively final locals.
        MatchDetailOddsAsianFragment[] found = new MatchDetailOddsAsianFragment[1];
        Idle.until(() -> {
            for (Fragment fragment : detail.oddsFragment.getChildFragmentManager().getFragments()) {
                // More than one page of this class can be alive in the child fragment manager, so
                // the page is matched by its oddsType and must have a shown recycler view; a later
                // match in the loop overwrites an earlier one.
                if (fragment instanceof MatchDetailOddsAsianFragment && type.equals(((MatchDetailOddsAsianFragment) fragment).oddsType)
                        && fragment.getView() != null && fragment.getView().findViewById(R.id.recyclerView).isShown()) {
                    found[0] = (MatchDetailOddsAsianFragment) fragment;
                }
            }
            // The poll ends only after the answer is bound, with at least one row laid out or the
            // empty view visible; a page found with neither keeps the wait going.
            return found[0] != null && (found[0].recyclerView.getChildCount() > 0 || found[0].empty.getVisibility() == View.VISIBLE);
        });
        return found[0];
    }

    @Test
    public void showsEachCompanysAsianAndEuropeanOdds() {
        MatchDetailActivity detail = open(plan(1), null);

        MatchDetailOddsAsianFragment asian = page(detail, MatchDetailOddsAsianFragment.TYPE_ASIAN);
        // Plan 1's match gets two Asian rows from the test backend.
        assertEquals(2, asian.recyclerView.getChildCount());
        View first = asian.recyclerView.getChildAt(0);
        assertEquals("澳门", text(first, R.id.companyName));
        assertEquals("0.88", text(first, R.id.odds1_start));
        assertEquals("0.92", text(first, R.id.odds1));
        assertEquals("一球", text(first, R.id.odds2));
        assertEquals(View.GONE, asian.empty.getVisibility());

        MatchDetailOddsAsianFragment euro = page(detail, MatchDetailOddsAsianFragment.TYPE_EUROPEAN);
        // On the European page the second column's title reads 平.
        assertEquals("平", euro.odds2Title.getText().toString());
        View william = euro.recyclerView.getChildAt(0);
        assertEquals("威廉希尔", text(william, R.id.companyName));
        assertEquals("1.62", text(william, R.id.odds1));
        assertEquals("3.75", text(william, R.id.odds2));
        assertEquals("1.67", text(william, R.id.odds1_start));
    }

    @Test
    public void aMatchWithoutOddsShowsTheEmptyView() {
        // Plan 3's match has no Asian odds, so the page must settle on its empty view instead of
        // waiting for rows.
        MatchDetailOddsAsianFragment asian = page(open(plan(3), null), MatchDetailOddsAsianFragment.TYPE_ASIAN);

        assertEquals(View.VISIBLE, asian.empty.getVisibility());
        assertEquals(0, asian.recyclerView.getChildCount());
    }
}
