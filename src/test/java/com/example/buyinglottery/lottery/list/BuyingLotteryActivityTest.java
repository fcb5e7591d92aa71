/*
 * Builds BuyingLotteryActivity and opens its tabs through LotteryScreens, which idle the main
 * looper until TestBackend's answers fill the lists. Rows are then found by their text, and their
 * option views are clicked. The football flow ends in the sticky FootballSelectDataListEvent and
 * the combination screen that reads it. The other tests check the basketball flags and the gate on
 * OK, the follow-bet tab's sign-in prompt, and the rules opened on the current tab. The entry test
 * reaches the list from MainActivity.
 */
package com.example.buyinglottery.lottery.list;

import static com.example.buyinglottery.LotteryScreens.next;
import static com.example.buyinglottery.LotteryScreens.openTab;
import static com.example.buyinglottery.LotteryScreens.row;
import static com.example.buyinglottery.LotteryScreens.texts;
import static com.example.buyinglottery.LotteryScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.buyinglottery.R;
import com.example.buyinglottery.lottery.data.event.FootballSelectDataListEvent;
import com.example.buyinglottery.lottery.detail.LotteryCombinationActivity;
import com.example.buyinglottery.old.TipsActivity;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's way in: the football and basketball tabs, the follow-bet tab and the rules from the list. */
@RunWith(RobolectricTestRunner.class)
public class BuyingLotteryActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theLotteryTabOpensTheBettingScreenByItsRoute() {
        // Keeps the controller so the activity can be destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(com.renvato.telvavex.R.id.tab_lottery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(com.renvato.telvavex.R.id.tv_buy).performClick();

        // The intent tv_buy starts is read from the main activity's shadow; the list screen itself
        // is not built.
        assertEquals(BuyingLotteryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Gone before the next test, so no late answer lays out its tabs there.
        controller.pause().stop().destroy();
    }

    @Test
    public void footballPicksGoOnToTheCombination() {
        BuyingLotteryActivity activity = Robolectric.buildActivity(BuyingLotteryActivity.class).setup().get();
        RecyclerView list = openTab(activity, 0);
        View arsenal = row(list, "周二002");
        // The row's texts come in order: teams, the 0 line with win, draw and lose odds, then the
        // -1 line with its own three.
        assertTrue(texts(arsenal).contains("阿森纳|VS|热刺|0|主胜 2.10|平 3.30|主负 3.20|-1|主胜 3.60|平 3.50|主负 1.75"));
        arsenal.findViewById(R.id.win).performClick();
        row(list, "周二003").findViewById(R.id.concede_lose).performClick();
        View page = activity.<ViewPager>findViewById(R.id.vp_lottery).getChildAt(0);
        // One option on each of two matches counts as 2 matches chosen.
        assertEquals("已选择2场|", texts(page.findViewById(R.id.select_info)));

        page.findViewById(R.id.btn_ok).performClick();

        // OK leaves the picks as a sticky event, so it can still be read after the post. Each
        // holder's map is keyed by the option's place in the row: win is 0 and concede_lose is 5.
        // The pool names the play and the side.
        FootballSelectDataListEvent picks = EventBus.getDefault().getStickyEvent(FootballSelectDataListEvent.class);
        assertEquals("had,h", picks.getSelectDataList().get(0).getLotteryHolder().getMap().get(0).getPool());
        assertEquals("hhad,a", picks.getSelectDataList().get(1).getLotteryHolder().getMap().get(5).getPool());
        // Two single picks make 1 bet, which at the default 10 multiples costs 20 yuan.
        assertTrue(texts(next(LotteryCombinationActivity.class).getWindow().getDecorView()).contains("1注 10倍 20元"));
    }

    @Test
    public void basketballTabJoinsTheSingleFlagsOfTheMoneylineList() {
        BuyingLotteryActivity activity = Robolectric.buildActivity(BuyingLotteryActivity.class).setup().get();
        RecyclerView list = openTab(activity, 1);
        View celtics = row(list, "凯尔特人");
        assertTrue(texts(celtics).contains("主负 1.82|主胜 1.82|"));
        // The 凯尔特人 row shows its second single flag; the 广东 row keeps its first flag hidden but
        // still taking space.
        assertEquals(View.VISIBLE, celtics.findViewById(R.id.single_flag_2).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "广东").findViewById(R.id.single_flag_1).getVisibility());
        View page = activity.<ViewPager>findViewById(R.id.vp_lottery).getChildAt(1);

        // One pick on this match enables OK; adding concede_win on the same match disables it
        // again.
        celtics.findViewById(R.id.win).performClick();
        assertTrue(page.findViewById(R.id.btn_ok).isEnabled());
        celtics.findViewById(R.id.concede_win).performClick();
        assertFalse(page.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void followBetTabAsksTheStandInForExpertGames() {
        // Signed out, tab 2 still lists 8 rows and shows the sign-in toast.
        User.logOut();
        BuyingLotteryActivity activity = Robolectric.buildActivity(BuyingLotteryActivity.class).setup().get();
        RecyclerView list = openTab(activity, 2);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Reset so that the second wait starts with no toast.
        ShadowToast.reset();
        TestBackend.signIn("13780000003", "secret03");
        openTab(Robolectric.buildActivity(BuyingLotteryActivity.class).setup().get(), 2);
        // Signed in, no toast comes, so this wait runs its full 200 rounds, about 10 s, before the
        // null check; a late toast would still be caught.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getLatestToast());
        User.logOut();
    }

    @Test
    public void rulesOpenOnTheTabShown() {
        BuyingLotteryActivity activity = Robolectric.buildActivity(BuyingLotteryActivity.class).setup().get();
        activity.<ViewPager>findViewById(R.id.vp_lottery).setCurrentItem(1);
        // The click must pass on the current tab, 1, which the rules pager then shows.
        activity.findViewById(R.id.tv_tips).performClick();

        TipsActivity tips = next(TipsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tips.<ViewPager>findViewById(R.id.vp_rule).getCurrentItem());
        assertTrue(texts(tips.getWindow().getDecorView()).contains("足球规则|篮球规则|"));
    }
}
