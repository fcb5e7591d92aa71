/*
 * Tests the plan detail screen as an expert's page opens it. Each test looks up a plan through the
 * API, hands it to GameDetailActivity.start or starter from a live AlgorithmActivity, then builds
 * whatever intent the shadow application recorded. Answers arrive off the main thread, so waitFor
 * and idle pump the main looper before any row is read. The signed-in user lives in User and so
 * spans tests, which is why sign-in is set or cleared at the top of each test.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.expert.AllExpertActivityTest.idle;
import static com.renvato.telvavex.expert.AllExpertActivityTest.list;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.CreateOrderLoadingDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A plan's detail with its bets and their results, the result filter, and the plan's gates. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in this class, because plan and expertPage call the API as
        // soon as a test begins.
        TestBackend.start();
    }

    /** Later test classes of this JVM start signed out. */
    @After
    public void signOut() {
        User.logOut();
    }

    /** The plan id of expert author, as the stand-in lists it on the expert's plan tab. */
    private static TicketInfo plan(String author, int id) {
        // Only page 0 of the author's list is searched, blocking on its first answer; a plan that
        // sits on a later page ends in the AssertionError below.
        for (TicketInfo ticket : Network.getTelvaVexApi().getAlgorithmMatch(author, 0).blockingFirst().data.matchList) {
            if (ticket.id == id) {
                return ticket;
            }
        }
        throw new AssertionError("no plan " + id);
    }

    private static Activity expertPage(String author) {
        // setup drives the activity through create, start and resume, so start can use it as a
        // real launching context.
        return Robolectric.buildActivity(AlgorithmActivity.class,
                AlgorithmActivity.getIntent(RuntimeEnvironment.getApplication(), author, author, false)).setup().get();
    }

    private static String status(RecyclerView rows, int row) {
        // getChildAt indexes laid-out children, not adapter positions, so row must be on screen
        // when this is called.
        return ((TextView) rows.getChildAt(row).findViewById(R.id.isRight)).getText().toString();
    }

    @Test
    public void betsWithResultsAndTheResultFilter() {
        TestBackend.signIn("13750000001", "secret1");
        // A signed-in user passes start's gates here, so an intent is recorded instead of a dialog
        // being shown.
        GameDetailActivity.start(expertPage("黄金赔率"), plan("黄金赔率", 5001));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();
        // Waits for all three bets to reach the adapter; the idle after it lets the RecyclerView
        // lay them out so getChildAt finds them.
        waitFor(() -> list(detail.findViewById(android.R.id.content)).getAdapter().getItemCount() == 3);
        idle();

        RecyclerView rows = list(detail.findViewById(android.R.id.content));
        assertEquals(3, rows.getAdapter().getItemCount());
        // The three rows cover three states: the first shows an odds text, and the other two show
        // the two result words.
        assertEquals("1.8", status(rows, 0));
        assertEquals("未中", status(rows, 1));
        assertEquals("未开奖", status(rows, 2));
        assertEquals("周日005 国米 VS 罗马", ((TextView) rows.getChildAt(0).findViewById(R.id.vs_info)).getText().toString());
        assertEquals("1.70~1.80", ((TextView) detail.findViewById(R.id.forecast_odds)).getText().toString());

        // Maps filter option 1..3 to the one status expected to remain, so option 1 keeps "未开奖", 2
        // keeps "1.8" and 3 keeps "未中"; option 0 is never clicked.
        String[] kept = {"未开奖", "1.8", "未中"};
        for (int option = 1; option <= 3; option++) {
            // Each click opens a new dialog, so the latest dialog is looked up again on every
            // pass.
            detail.findViewById(R.id.filter_spinner).performClick();
            ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
            shadowOf(options).performItemClick(option);
            idle();
            rows = list(detail.findViewById(android.R.id.content));
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals(kept[option - 1], status(rows, 0));
        }
        // After the last pick, option 3, the filter label shows that option's text.
        assertEquals("未中", ((TextView) detail.findViewById(R.id.filter_type)).getText().toString());
    }

    /** The pick shown on the only bet of plan, opened from page with none of start's gates. */
    private static String onlyPick(Activity page, TicketInfo plan) {
        // starter opens the detail without start's sign-in and purchase gates, so what the pick
        // shows depends only on the detail's own rules.
        GameDetailActivity.starter(page, plan);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> list(detail.findViewById(android.R.id.content)).getAdapter().getItemCount() == 1);
        idle();
        // Reads rate_info of the first laid-out row, which is the only bet once the wait above
        // holds.
        return ((TextView) list(detail.findViewById(android.R.id.content)).getChildAt(0).findViewById(R.id.rate_info)).getText().toString();
    }

    @Test
    public void aPaidPlansPicksAreWithheldFromUsersWhoDidNotBuyItUntilItsMatchEnded() {
        // Logs out here too, because @After only covers this class, and a session left by a class
        // that ran earlier would open the gate.
        User.logOut();
        Activity page = expertPage("初盘算法");
        // Signed out, plan 5002 shows an empty pick, while 5003 shows its pick. 5003 is fetched
        // from another author's list but opened from the same page.
        assertEquals("", onlyPick(page, plan("初盘算法", 5002)));
        assertEquals("胜1.8", onlyPick(page, plan("裁判算法", 5003)));
    }

    @Test
    public void signedOutUsersAreAskedToSignInBeforeThePlanEnds() {
        User.logOut();
        // Signed out, start shows an AlertDialog and records no intent, as the null check below
        // confirms.
        GameDetailActivity.start(expertPage("黄金赔率"), plan("黄金赔率", 5001));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertEquals("登录后才可以查看预测信息", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button still leads on to the detail, and idling lets the intent it fires be
        // recorded.
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();
        // The hidden-content state only appears once the answer has arrived, so the test waits for
        // cannot_look rather than reading the text at once.
        waitFor(() -> detail.findViewById(R.id.cannot_look).getVisibility() == android.view.View.VISIBLE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.forecast_hide_content),
                ((TextView) detail.findViewById(R.id.forecast_odds)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.cannot_look).getVisibility());
    }

    @Test
    public void aPaidPlanNotBoughtOpensThePayDialogUntilItsStopTime() {
        // This account has not bought plan 5002, so start sends it into the pay flow.
        TestBackend.signIn("13750000002", "secret2");
        Activity page = expertPage("初盘算法");
        GameDetailActivity.start(page, plan("初盘算法", 5002));
        // The pay flow begins with the order-creating loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateOrderLoadingDialog);

        GameDetailActivity.start(page, plan("裁判算法", 5003));
        // For 5003, start only shows a toast and opens nothing.
        assertEquals("该推荐购买时间已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
