/*
 * Drives the combination screen through LotteryScreens.combination, which picks options on the
 * football tab and opens the screen, then reads its labels and the gates on submit. The last test
 * calls the presenter's pass cap directly on picks built by hand. TestBackend starts once per
 * class. Each signed-in test signs in first and logs out at the end, so no session carries into
 * the next test.
 */
package com.example.buyinglottery.lottery.detail;

import static com.example.buyinglottery.LotteryScreens.combination;
import static com.example.buyinglottery.LotteryScreens.row;
import static com.example.buyinglottery.LotteryScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.example.buyinglottery.R;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.Match;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;
import com.example.buyinglottery.old.order.PreOrderActivity;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The combination screen's pass method, bets, bonus range and the gates before the order. */
@RunWith(RobolectricTestRunner.class)
public class LotteryCombinationActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * 周二002 has two options and 周二003 has one, so two matches give 2串1 and 2 × 1 = 2 bets; at 10
     * multiples, 40 yuan works out to 2 yuan a bet. Each bonus bound is odds × 20: 109.20 / 20 =
     * 5.46 and 171.60 / 20 = 8.58. These are in the ratio of 2.10 to 3.30, the win and draw odds
     * of 周二002, so the range spans those two options.
     */
    @Test
    public void picksGiveBetsAndBonusRangeThenTheOrder() {
        TestBackend.signIn("13780000004", "secret04");
        LotteryCombinationActivity screen = combination("周二002", R.id.win, "周二002", R.id.draw, "周二003", R.id.concede_lose);

        assertEquals("2串1|", texts(screen.findViewById(R.id.pass_method)));
        assertEquals("2注 10倍 40元|", texts(screen.findViewById(R.id.bet_info)));
        assertEquals("预计奖金：109.20～171.60元|", texts(screen.findViewById(R.id.expected)));
        screen.findViewById(R.id.btn_submit).performClick();

        assertEquals(PreOrderActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        User.logOut();
    }

    /**
     * Two single picks give 1 bet, so the multiple sets the price: 9 gives 1 × 9 × 2 = 18 yuan,
     * below 20, which disables submit and shows a dialog, and 10 gives exactly 20, which enables
     * it.
     */
    @Test
    public void underTwentyYuanOrWithoutTheProtocolItStops() {
        TestBackend.signIn("13780000004", "secret04");
        LotteryCombinationActivity screen = combination("周二002", R.id.win, "周二003", R.id.win);
        EditText multiple = screen.findViewById(R.id.multiple);

        multiple.setText("9");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        multiple.setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        // Submit was enabled before this click, so the protocol box starts checked; unchecking it
        // disables submit, and the click on submit after that must start no screen.
        row(screen.findViewById(R.id.recyclerView), "用户购彩协议").findViewById(R.id.protocol_select).performClick();
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        screen.findViewById(R.id.btn_submit).performClick();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        User.logOut();
    }

    @Test
    public void signedOutItAsksToSignIn() {
        // Logs out first, so the check holds whatever state the previous test left.
        User.logOut();
        combination("周二002", R.id.win, "周二003", R.id.win).findViewById(R.id.btn_submit).performClick();

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds a one-match pick of the given play, with one option per odd keyed 0, 1, … in the
     * holder's map, each with the pool play + ",h".
     */
    private static SelectDataBean pick(String play, float... odds) {
        LotteryHolder holder = new LotteryHolder(new Match(), "周三", new HashMap<>());
        for (int i = 0; i < odds.length; i++) {
            holder.getMap().put(i, new LotteryHolder.SelectData(odds[i], holder.getMapPlayType(play), "", play + ",h"));
        }
        return new SelectDataBean(holder, 0);
    }

    @Test
    public void scoresAndHalfTimesCapPassesAtFourGoalsAtSix() {
        // The presenter gets a null view, so getSoccerMaxPassNum must work from the picks alone.
        LotteryCombinationPresenter presenter = new LotteryCombinationPresenter(null);
        List<SelectDataBean> picks = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            picks.add(pick("had", 2f));
        }
        // Six had picks give 6, the number of picks.
        assertEquals(6, presenter.getSoccerMaxPassNum(picks));
        picks.set(2, pick("hafu", 5f));
        // One hafu pick among them caps the passes at 4.
        assertEquals(4, presenter.getSoccerMaxPassNum(picks));
        picks.set(2, pick("ttg", 3f));
        // A ttg pick in its place caps at 6, and with seventh had pick the cap still holds at 6;
        // once the ttg pick is gone the answer follows the count again, 7.
        assertEquals(6, presenter.getSoccerMaxPassNum(picks));
        picks.add(pick("had", 2f));
        assertEquals(6, presenter.getSoccerMaxPassNum(picks));
        picks.set(2, pick("had", 2f));
        assertEquals(7, presenter.getSoccerMaxPassNum(picks));
    }
}
