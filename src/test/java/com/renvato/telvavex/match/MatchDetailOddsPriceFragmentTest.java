/*
 * Robolectric tests of the match detail odds tab's prize grid and its save button. oddsOf opens a
 * plan's match, moves to the odds tab and waits until the first cell's prize text is filled. The
 * tests then click cells and press save, and they check the toasts, the login redirect and the
 * follow records read back through the network API. They also check that an ended match shows its
 * result cells selected and disabled. One test detaches and reattaches the odds fragment and
 * checks that it is still registered on the EventBus.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.match.MatchDetailActivityTest.open;
import static com.renvato.telvavex.match.MatchDetailActivityTest.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.LoginActivity;
import com.renvato.telvavex.user.data.AttentionMatch;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The odds tab's live prizes, picking options and following the match. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailOddsPriceFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The detail on its odds tab once the prizes are in. */
    static MatchDetailActivity oddsOf(int plan) {
        MatchDetailActivity detail = open(plan(plan), null);
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_ODDS);
        // findViewById returns null until the odds tab has inflated its grid, so the null check
        // must come before prize reads the cell; an empty prize means the answer is not bound yet.
        Idle.until(() -> detail.findViewById(R.id.btn_spf_s) != null && prize(detail, R.id.btn_spf_s).length() > 0);
        return detail;
    }

    static String prize(MatchDetailActivity detail, int cell) {
        // Each prize cell is a ViewGroup whose first child is the TextView holding the price; a
        // cell laid out another way would throw a ClassCastException here.
        return ((TextView) ((ViewGroup) detail.findViewById(cell)).getChildAt(0)).getText().toString();
    }

    @Test
    public void savingPickedCellsFollowsTheMatch() {
        // Saving needs a signed-in user, and this account's follow list is read back below.
        TestBackend.signIn("13740000011", "123456");
        MatchDetailActivity detail = oddsOf(1);
        assertEquals("1.62", prize(detail, R.id.btn_spf_s));
        assertEquals(View.VISIBLE, detail.btnSave.getVisibility());

        detail.findViewById(R.id.btn_spf_s).performClick();
        detail.findViewById(R.id.btn_spf_f).performClick();
        detail.findViewById(R.id.btn_jinqiu_3).performClick();
        // Three picks over two rows: two cells on the spf row and one on the jinqiu row.
        detail.btnSave.performClick();
        Idle.until(() -> ShadowToast.showedToast("添加关注成功"));

        // A successful save clears the selection.
        assertFalse(detail.findViewById(R.id.btn_spf_s).isSelected());
        // blockingFirst waits for the API's first emission, so the follow list is read
        // synchronously.
        List<AttentionMatch> followed = Network.getTelvaVexApi().getAttentionMatch(1).blockingFirst().attentionMatchList;
        // Picks are grouped per play, so three cells give two records: a had record holding both
        // picked prices and a ttg record.
        assertEquals(2, followed.size());
        StringBuilder picks = new StringBuilder();
        for (AttentionMatch pick : followed) {
            assertEquals(101, pick.dataId);
            picks.append(pick.choiceType).append(pick.choiceDetail).append(' ');
        }
        // The first argument prints the collected picks when the assertion fails.
        assertTrue(picks.toString(), picks.toString().contains("had{\"h\":\"1.62\",\"a\":\"4.60\"}"));
        assertTrue(picks.toString(), picks.toString().contains("ttg{\"s3\":"));
    }

    @Test
    public void savingNeedsAPickAndASignedInUser() {
        // Signed out, so save runs into the login check.
        User.logOut();
        MatchDetailActivity detail = oddsOf(1);
        detail.btnSave.performClick();
        // The pick check comes before the login check: with nothing picked the toast asks for a
        // pick even though no one is signed in.
        assertEquals("至少选择一个选项", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.btn_spf_s).performClick();
        detail.btnSave.performClick();
        assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
        // After the login toast, LoginActivity is the next activity started, read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOddsTabStaysOnTheBusWhenItsViewIsMadeAgain() {
        MatchDetailActivity detail = oddsOf(1);
        FragmentManager manager = detail.oddsFragment.getFragmentManager();
        // commitNow runs each transaction at once, so the detach tears down the fragment's view
        // and the attach makes it again before the assertion.
        manager.beginTransaction().detach(detail.oddsFragment).commitNow();
        manager.beginTransaction().attach(detail.oddsFragment).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(detail.oddsFragment));
    }

    @Test
    public void anEndedMatchMarksItsResultsAndHasNoSaveButton() {
        // Plan 4's match has ended.
        MatchDetailActivity detail = oddsOf(4);

        assertEquals(View.GONE, detail.btnSave.getVisibility());
        for (int cell : new int[]{R.id.btn_spf_s, R.id.btn_rqspf_p, R.id.btn_bifen_2t1, R.id.btn_jinqiu_3, R.id.btn_bqc_ss}) {
            assertTrue(detail.findViewById(cell).isSelected());
            assertFalse(detail.findViewById(cell).isEnabled());
        }
        assertFalse(detail.findViewById(R.id.btn_spf_p).isSelected());
        // A cell that is not a result is neither selected nor tagged.
        assertNull(detail.findViewById(R.id.btn_spf_p).getTag());
    }
}
