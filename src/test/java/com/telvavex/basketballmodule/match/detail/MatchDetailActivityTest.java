/*
 * Checks the basketball match detail screen reached two ways: by clicking a basketball row on the
 * main app's match list, and by starting it directly with a match id. startedList finds the
 * recycler of the finished-type page among MatchHomeFragment's child fragments. row scrolls that
 * list to the row whose match dataId matches and returns the row's clickable area. The detail
 * activity is built from the intent the click started, and Idle.until waits while its teams,
 * scores and bonuses load from the backend.
 */
package com.telvavex.basketballmodule.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.Idle;
import com.renvato.telvavex.match.MatchHomeFragment;
import com.renvato.telvavex.match.MatchListFragment;
import com.renvato.telvavex.match.SingleMatchTicketAdapter;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.ui.BonusView;
import com.telvavex.basketballmodule.ui.WinLossBonusView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A basketball match's detail, opened from a basketball row of the football list. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static String text(MatchDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void basketballRowOfTheFootballListOpensItsQuarterScoresAndBonuses() {
        // position selects the match tab and subPosition 1 its second page; the controller is kept
        // so the activity can be torn down at the end.
        Intent intent = new Intent().putExtra("position", MainActivity.TAB_MATCH).putExtra("subPosition", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        RecyclerView list = startedList(main);
        // row returns null until the matching row is found and bound, so the wait keeps scrolling
        // until a holder exists.
        Idle.until(() -> row(list, 3504) != null);
        row(list, 3504).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The match id travels as a string extra, "3504" for dataId 3504.
        assertEquals("3504", started.getStringExtra("data_id"));

        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, started).setup().get();
        // Waits on the full score; once it reads 84-103, the quarter and bonus views below are
        // checked.
        Idle.until(() -> text(detail, R.id.tv_score).equals("84-103"));
        assertEquals("巴萨", text(detail, R.id.tv_guest_team));
        assertEquals("20", text(detail, R.id.tv_guest_score_1));
        assertEquals("25", text(detail, R.id.tv_home_score_4));
        // A match with no extra-time score shows two dashes in that field.
        assertEquals("--", text(detail, R.id.tv_home_score_extra_time));
        assertEquals("103", text(detail, R.id.tv_home_score_total));
        assertEquals("让分(-2.5)", ((BonusView) detail.findViewById(R.id.bonus_hhad)).getTvTittle().getText().toString());
        WinLossBonusView homeWideWin = (WinLossBonusView) detail.findViewById(R.id.win_loss_h_2);
        // 103-84 is a 19-point home win, so the home view for that margin has its first group
        // selected, while the away-win view does not.
        assertTrue("home won by 19", homeWideWin.getGroup1().isSelected());
        assertFalse(((WinLossBonusView) detail.findViewById(R.id.win_loss_a_1)).getGroup1().isSelected());
        // The main activity goes through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void notStartedMatchShowsNoScores() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start only records the intent on the shadow; the detail is then built from it.
        MatchDetailActivity.start(main, "3501");
        Intent started = shadowOf(main).getNextStartedActivity();
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, started).setup().get();
        // The guest team name is the sign that the data arrived; before tip-off the score field
        // shows "vs" and the quarter fields dashes.
        Idle.until(() -> text(detail, R.id.tv_guest_team).equals("雷霆"));

        assertEquals("vs", text(detail, R.id.tv_score));
        assertEquals("--", text(detail, R.id.tv_home_score_1));
        assertEquals("1.82", ((BonusView) detail.findViewById(R.id.bonus_had)).getTvHRate().getText().toString());
    }

    private static RecyclerView startedList(MainActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof MatchHomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    // Pages are told apart by their EXTRA_TYPE argument; a child page without
                    // arguments would throw here.
                    if (page.getArguments().getInt(MatchListFragment.EXTRA_TYPE) == MatchListFragment.TYPE_FINISH) {
                        return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
                    }
                }
            }
        }
        // Failing here means the finished-type page was not yet attached when the list was looked
        // for.
        throw new AssertionError("no started page");
    }

    /** The match area of the row of dataId, scrolled into view. */
    private static View row(RecyclerView list, int dataId) {
        // The adapter data can hold items other than TicketInfo, hence the type check before
        // reading the match.
        List<?> data = ((SingleMatchTicketAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof TicketInfo && ((TicketInfo) data.get(i)).getMatch().dataId == dataId) {
                // scrollToPosition plus an idle lays the row out; if the holder is still unbound,
                // null goes back so the caller's wait tries again.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView.findViewById(com.renvato.telvavex.R.id.match_container);
            }
        }
        // Also null when no item has this id yet, as before the list has loaded.
        return null;
    }
}
