/*
 * Takes football picks through the combination and pre-order screens to the order result, and
 * checks that result for a funded account and a short one. LotteryScreens.next turns each started
 * intent into the next built activity. Other tests call PreOrderModelImpl directly: once with the
 * pre-order screen's own OrderInfo read by reflection, and once with fixed arguments for the
 * session and amount checks. Each test signs in as its own account and logs out at the end.
 */
package com.example.buyinglottery.old.order;

import static com.example.buyinglottery.LotteryScreens.combination;
import static com.example.buyinglottery.LotteryScreens.next;
import static com.example.buyinglottery.LotteryScreens.texts;
import static com.example.buyinglottery.LotteryScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.buyinglottery.R;
import com.example.buyinglottery.api.YingWangApi;
import com.example.buyinglottery.constant.URL;
import com.example.buyinglottery.lottery.list.BuyingLotteryActivity;
import com.example.buyinglottery.net.NetWork;
import com.example.buyinglottery.old.TipsActivity;
import com.example.buyinglottery.old.order.data.OrderInfo;
import com.example.buyinglottery.old.order.data.PreOrder;
import com.example.buyinglottery.old.order.data.repository.PreOrderModelImpl;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.RechargeViewPagerActivity;
import com.telvavex.telvavex_android_framework.utils.ModuleStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order through the pre-order and result screens, paid from the lottery balance; the rules from the pre-order screen. */
@RunWith(RobolectricTestRunner.class)
public class PreOrderActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Picks two matches at 20 yuan, confirms the pre-order and shows the result screen. */
    private static OrderResultActivity order() {
        // 周二002 win and 周三001 draw make one 2串1 bet, at 10 multiples 20 yuan.
        combination("周二002", R.id.win, "周三001", R.id.draw).findViewById(R.id.btn_submit).performClick();
        PreOrderActivity preOrder = next(PreOrderActivity.class);
        // The bet info is read only after confirm is enabled, which gives the backend's answer
        // time to arrive.
        waitFor(() -> preOrder.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("2串1，10倍，1注|", texts(preOrder.findViewById(R.id.tv_bet_info)));
        preOrder.findViewById(R.id.btn_confirm).performClick();
        // peek leaves the intent queued, so next can still take it below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(OrderResultActivity.class);
    }

    @Test
    public void paidOrderLeavesTheBalanceLessItsPrice() {
        TestBackend.signIn("13780000100", "123456");
        OrderResultActivity result = order();

        assertEquals("下单成功,正在出票中...请耐心等待|", texts(result.findViewById(R.id.tv_tips)));
        // 80 is the wallet balance after this 20-yuan order, asked for with the cookies held for
        // the result screen.
        assertEquals("80", NetWork.obtainRetrofitService(URL.YING_CAI_WANG, YingWangApi.class)
                .getUserWalletAmount(ModuleStorage.getCookies(result)).blockingFirst().getData().getAmount());
        result.findViewById(R.id.btn_first).performClick();
        // btn_first goes back to the lottery list.
        assertEquals(BuyingLotteryActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        User.logOut();
    }

    @Test
    public void shortBalanceOffersTheRechargeThatMainActivityOpens() {
        TestBackend.signIn("13780000005", "secret05");
        // Built before the order, so the intents started by the result's buttons are read through
        // its shadow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderResultActivity result = order();
        // Drops the intents queued so far, so the reads below see only those the buttons start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertEquals("您的余额不足|", texts(result.findViewById(R.id.tv_tips)));
        result.findViewById(R.id.btn_first).performClick();
        // btn_first leads to recharge; btn_second opens the main screen with TAB_USER in the
        // position extra.
        assertEquals(RechargeViewPagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        result.findViewById(R.id.btn_second).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.TAB_USER, home.getIntExtra("position", 0));
        User.logOut();
    }

    @Test
    public void thePreOrderHasARowForEachMatchWithItsBet() throws ReflectiveOperationException {
        TestBackend.signIn("13780000008", "secret08");
        combination("周二002", R.id.win, "周三001", R.id.draw).findViewById(R.id.btn_submit).performClick();
        PreOrderActivity preOrder = next(PreOrderActivity.class);
        waitFor(() -> preOrder.findViewById(R.id.btn_confirm).isEnabled());
        // mOrderInfo is private and is read by reflection, so the pre-order is asked for with the
        // screen's own arguments.
        java.lang.reflect.Field field = PreOrderActivity.class.getDeclaredField("mOrderInfo");
        field.setAccessible(true);
        OrderInfo info = (OrderInfo) field.get(preOrder);
        // The answer as the pre-order presenter asks for it and hands it to transform.
        PreOrder order = PreOrder.transform(new PreOrderModelImpl().getPreOrder(preOrder, info.getSport(), info.getSelect(),
                String.valueOf(info.getMultiple()), String.valueOf(info.getMoney()), info.getPool(), info.getCombination()).blockingFirst(), info);
        StringBuilder rows = new StringBuilder();
        for (PreOrder.Detail detail : order.getDetailList()) {
            rows.append(detail.getDate()).append(' ').append(detail.getHomeTeam()).append('-').append(detail.getGuestTeam())
                    .append(' ').append(detail.getBetInfoList()).append('\n');
        }
        // One row per match gives its date, teams and bets; odds print as floats, so 2.10 shows as
        // 2.1.
        assertEquals("周二 阿森纳-热刺 [had h@2.1]\n周三 利物浦-埃弗顿 [had d@5.2]\n", rows.toString());
        User.logOut();
    }

    @Test
    public void preOrderWithoutTheSessionCookieIsRefused() {
        User.logOut();
        // Signed out, the request is answered with a message, not an error.
        assertEquals("请先登录", new PreOrderModelImpl().getPreOrder(RuntimeEnvironment.getApplication(), "fb", "1x1", "10", "20", "had", "had|3001|h#2.10")
                .blockingFirst().getData().getMsg());
        TestBackend.signIn("13780000006", "secret06");
        // One 1x1 bet at 10 multiples costs 20, so money 20 gives code 0 and money 40 is refused
        // as the wrong amount.
        assertEquals(0, new PreOrderModelImpl().getPreOrder(RuntimeEnvironment.getApplication(), "fb", "1x1", "10", "20", "had", "had|3001|h#2.10")
                .blockingFirst().getCode());
        assertEquals("投注金额不符", new PreOrderModelImpl().getPreOrder(RuntimeEnvironment.getApplication(), "fb", "1x1", "10", "40", "had", "had|3001|h#2.10")
                .blockingFirst().getData().getMsg());
        User.logOut();
    }

    @Test
    public void howItIsCalculatedShowsTheRulesOfTheSport() {
        TestBackend.signIn("13780000007", "secret07");
        combination("周二002", R.id.win, "周三001", R.id.draw).findViewById(R.id.btn_submit).performClick();
        // The link is clicked without waiting for the pre-order answer; the football picks lead to
        // the football rules.
        next(PreOrderActivity.class).findViewById(R.id.tv_how_calculate).performClick();

        assertTrue(texts(next(TipsActivity.class).findViewById(R.id.tv_tips)).startsWith("竞彩足球购彩规则"));
        User.logOut();
    }
}
