/*
 * Tests the plans tab of MatchDetailActivity: which screen a plan row opens, the countdown on a
 * paid plan, and the empty view's link to the match list. plans selects TAB_GAME and waits until
 * the adapter holds the expected row count, or, for zero, until child 2 shows. row scrolls a plan
 * into view before returning its item view, because positions off screen have no view holder. A
 * purchase is simulated by posting PaySuccessEvent on the default EventBus, which the list reacts
 * to.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.match.MatchDetailActivityTest.open;
import static com.renvato.telvavex.match.MatchDetailActivityTest.plan;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.PayDialog;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The plans tab, its paywall and the empty view's way to the match list. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailGameFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static MatchDetailGameFragment plans(MatchDetailActivity detail, int rows) {
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_GAME);
        MatchDetailGameFragment plans = detail.gameFragment;
        // With rows 0 the tab is ready when child 2 shows. Otherwise it needs the adapter count to
        // equal rows and at least one child laid out.
        Idle.until(() -> plans.getView() != null && (rows == 0
                ? ((ViewGroup) plans.getView()).getChildAt(2).getVisibility() == View.VISIBLE
                : plans.ticketAdapter.getItemCount() == rows && plans.recyclerView.getChildCount() > 0));
        return plans;
    }

    /** The row of the plan with id, scrolled into view. */
    static View row(MatchDetailGameFragment plans, int id) {
        for (int position = 0; position < plans.ticketAdapter.getItemCount(); position++) {
            if (((TicketInfo) plans.ticketAdapter.getData().get(position)).id == id) {
                // After scrolling, the view holder only appears once layout runs, so the wait
                // below pumps the looper until it exists.
                plans.recyclerView.scrollToPosition(position);
                // Copied so the lambda captures an effectively final value.
                int shown = position;
                Idle.until(() -> plans.recyclerView.findViewHolderForAdapterPosition(shown) != null);
                return plans.recyclerView.findViewHolderForAdapterPosition(shown).itemView;
            }
        }
        throw new AssertionError("no row of plan " + id);
    }

    @Test
    public void listsTheMatchsPlansAndOffersAPaidOneForSale() {
        // The session is signed in before the tab loads, so the paid plan is offered for sale.
        TestBackend.signIn("13740000021", "123456");
        MatchDetailGameFragment plans = plans(open(plan(3), null), 3);

        // The free plan 3 opens the expert's AlgorithmActivity.
        row(plans, 3).performClick();
        Intent free = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlgorithmActivity.class.getName(), free.getComponent().getClassName());

        // The paid plan 5002 opens MatchDetailActivity again, and building that activity brings up
        // the PayDialog.
        row(plans, 5002).performClick();
        Intent paid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), paid.getComponent().getClassName());
        Robolectric.buildActivity(MatchDetailActivity.class, paid).setup();
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPaidPlanShowsItsCountdownUntilItIsBought() {
        MatchDetailGameFragment plans = plans(open(plan(3), null), 3);
        // Only the paid plan shows the countdown; the free plan's row keeps it gone.
        assertEquals(View.VISIBLE, row(plans, 5002).findViewById(R.id.ll_need_bug_countdown).getVisibility());
        assertEquals(View.GONE, row(plans, 3).findViewById(R.id.ll_need_bug_countdown).getVisibility());

        for (Object plan : plans.ticketAdapter.getData()) {
            // The event carries the adapter's own plan object for 5002.
            if (((TicketInfo) plan).id == 5002) EventBus.getDefault().post(new PaySuccessEvent((TicketInfo) plan));
        }
        // row is looked up again on each pass, because rebinding can give the plan a different
        // view.
        Idle.until(() -> row(plans, 5002).findViewById(R.id.ll_need_bug_countdown).getVisibility() == View.GONE);
        // Once bought, the row shows stopTime in place of the countdown.
        assertEquals(View.VISIBLE, row(plans, 5002).findViewById(R.id.stopTime).getVisibility());
    }

    @Test
    public void aMatchWithoutPlansLeadsToTheMatchList() {
        // Tomorrow's date is built as now plus 24 hours, in the format DateUtils gives.
        String tomorrow = DateUtils.formatSimpleDateString(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        Match noPlans = null;
        for (TicketInfo row : Network.getTelvaVexApi().getMatchList(tomorrow).blockingFirst().data.matchList) {
            // Match 3001 has no plans; if it is not in tomorrow's list, noPlans stays null.
            if (row.getMatch().dataId == 3001) noPlans = row.getMatch();
        }
        // A row count of 0 makes plans wait for the empty view rather than for rows.
        MatchDetailGameFragment plans = plans(open(noPlans, null), 0);

        plans.getView().findViewById(R.id.view_other).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The empty view's link opens MainActivity at position 1, subPosition 0.
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(0, next.getIntExtra("subPosition", -1));
    }
}
