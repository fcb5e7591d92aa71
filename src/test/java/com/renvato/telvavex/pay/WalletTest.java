/*
 * Drives payment flows end to end on Robolectric against the local backend. Covered are a purchase
 * from the wallet, a recharge through the Ping++ payment screen, a bundle purchase, pay history
 * and trading records. The UI helpers tap rows and wait with idleUntil until dialogs, lists or
 * started activities appear. noticePaid plays the payment service by posting a charge.succeeded
 * webhook, which is what credits the wallet. Each test signs in its own phone number and expects a
 * wallet of zero before recharging. The wallet is read as the raw amount, which the UI divides by
 * 100, so 4900 shows as 49.
 */
package com.renvato.telvavex.pay;

import static com.renvato.telvavex.article.ArticleTest.articleTab;
import static com.renvato.telvavex.article.ArticleTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentUnavailableActivity;
import com.pingplusplus.android.Pingpp;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.LoginActivity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Buying from the wallet, recharging through Ping++, bundles, pay history, trading records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startBackend() {
        // Started so that the signed-in calls and the webhook posts below have a server to reach.
        TestBackend.start();
    }

    static int wallet() {
        // Returns the raw wallet amount from the detail of whoever is signed in, read straight
        // from the backend rather than from any screen.
        return Network.getTelvaVexApi().getUserDetail().blockingFirst().data.walletAmount;
    }

    /** The list of the article tab's first page ("全部"), once it shows the seeded articles. */
    static RecyclerView articleList() {
        // The pager gets its page views only after the main looper runs, so wait for the first
        // child before reading its list.
        ViewPager pager = articleTab().findViewById(R.id.viewpager);
        idleUntil(() -> pager.getChildCount() > 0);
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Waiting for all six seeded articles makes sure the first row is the expected paid
        // article before any tap.
        idleUntil(() -> all.getAdapter().getItemCount() == 6);
        return all;
    }

    /** Taps the paid article 6001 (the first row) and waits for the pay dialog the order opens. */
    static PayDialog buyFirstArticle(RecyclerView articles) {
        articles.getChildAt(0).performClick();
        // The dialog appears only after the order request answers, so poll until the latest dialog
        // is a showing PayDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the first recharge package (49) and WeChat Pay; answers the intent of the Ping++ screen. */
    static Intent rechargeByWeChat(Activity recharge) {
        RecyclerView packages = recharge.findViewById(R.id.recyclerView);
        // Idle the main looper so that the package list binds its rows before the first one is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        packages.getChildAt(0).performClick();
        // The package tap opens its RechargeDialog at once, so it is checked without waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RechargeDialog);
        dialog.findViewById(R.id.option_wechat).performClick();
        // Choosing the payment option sends the charge request, and payment waits for the answer.
        return payment(recharge);
    }

    /** The intent with which activity started the Ping++ screen, once the charge arrived. */
    static Intent payment(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        idleUntil(() -> {
            // Activities started for any other request code are taken off the queue, so only the
            // start carrying Pingpp.REQUEST_CODE_PAYMENT can be returned.
            while (shadow.peekNextStartedActivityForResult() != null
                    && shadow.peekNextStartedActivityForResult().requestCode != Pingpp.REQUEST_CODE_PAYMENT) {
                shadow.getNextStartedActivityForResult();
            }
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // The returned intent carries the created charge as JSON in its charge extra.
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** What the payment service does once a charge is paid: posts its notice to the backend. */
    public static void noticePaid(JsonObject charge) throws IOException {
        // Marks the charge paid and nests it as data.object of a charge.succeeded event, which is
        // the body the backend's webhook route receives.
        charge.addProperty("paid", true);
        JsonObject data = new JsonObject();
        data.add("object", charge);
        JsonObject notice = new JsonObject();
        notice.addProperty("type", "charge.succeeded");
        notice.add("data", data);
        // start is called here only to learn the port of the running backend.
        String url = "http://127.0.0.1:" + TestBackend.start().port() + "/pingpp/webhooks/";
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), notice.toString())).build()).execute()) {
            // The response body is the assertion message, so a refused notice shows what the
            // backend answered.
            assertEquals(response.body().string(), 200, response.code());
        }
    }

    @Test
    public void buyingWithAZeroWalletLeadsToRecharge() {
        TestBackend.signIn("13760000101", "secret1");
        PayDialog pay = buyFirstArticle(articleList());

        // With a zero wallet the confirm button stays disabled, and tapping the pay area opens the
        // recharge screen instead.
        assertFalse(pay.findViewById(R.id.btn_ok).isEnabled());
        assertEquals("专家点券(剩余0)", ((TextView) pay.findViewById(R.id.jingcaibi)).getText().toString());
        pay.findViewById(R.id.pay_area).performClick();
        assertEquals(RechargeViewPagerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeAnsweredUnpaidFailsAndLeavesTheWallet() {
        TestBackend.signIn("13760000102", "secret1");
        RechargeViewPagerActivity recharge = Robolectric.buildActivity(RechargeViewPagerActivity.class).setup().get();
        Intent payment = rechargeByWeChat(recharge);

        // Runs the payment screen without paying, then feeds its result code and intent back to
        // the recharge screen as the payment answer.
        Activity service = Robolectric.buildActivity(PaymentUnavailableActivity.class, payment).setup().get();
        shadowOf(recharge).receiveResult(payment, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        // The recharge screen answers by starting RechargeResultActivity, which is built from that
        // intent so its tip can be read.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RechargeResultActivity screen = Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get();
        assertEquals("充值失败", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        // No webhook was posted, so the wallet stays at zero.
        assertEquals(0, wallet());
    }

    @Test
    public void paidRechargeRaisesTheWalletThenTheArticleIsBoughtAndOpens() throws IOException {
        TestBackend.signIn("13760000103", "secret1");
        RechargeViewPagerActivity recharge = Robolectric.buildActivity(RechargeViewPagerActivity.class).setup().get();
        Intent payment = rechargeByWeChat(recharge);
        // The backend credits the wallet on this webhook, while the activity result that follows
        // only tells the screen how the payment ended.
        noticePaid(JsonParser.parseString(payment.getStringExtra("charge")).getAsJsonObject());
        shadowOf(recharge).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RechargeResultActivity screen = Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get();
        assertEquals("充值成功", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        // The first package credits 4900, which the pay dialog below shows as 49.
        assertEquals(4900, wallet());

        RecyclerView articles = articleList();
        PayDialog pay = buyFirstArticle(articles);
        assertEquals("专家点券(剩余49)", ((TextView) pay.findViewById(R.id.jingcaibi)).getText().toString());
        pay.findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayStatusDialog);
        // The row's price turns into the bought label once the purchase is confirmed and the list
        // is refreshed.
        idleUntil(() -> "已购买".contentEquals(((TextView) articles.getChildAt(0).findViewById(R.id.price)).getText()));
        // 4900 minus 3900 puts the article's price at 1000, which is 10 in the UI.
        assertEquals(3900, wallet());

        // A bought row opens the article detail rather than another pay dialog.
        articles.getChildAt(0).performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void bundleScreenChargesItsProductAndSendsASignedOutUserToLogin() throws IOException {
        com.renvato.telvavex.model.User.logOut();
        // When signed out, the bundle screen starts LoginActivity as soon as it is set up.
        Robolectric.buildActivity(RechargeDiscountActivity.class).setup();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestBackend.signIn("13760000104", "secret1");
        RechargeDiscountActivity bundles = Robolectric.buildActivity(RechargeDiscountActivity.class).setup().get();
        RecyclerView list = bundles.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // The second bundle charges 50000, but the wallet ends at 55000, so this bundle credits
        // 5000 beyond the amount paid.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_alipay).performClick();
        JsonObject charge = JsonParser.parseString(payment(bundles).getStringExtra("charge")).getAsJsonObject();
        assertEquals(50000, charge.get("amount").getAsInt());
        assertEquals("alipay", charge.get("channel").getAsString());
        noticePaid(charge);
        assertEquals(55000, wallet());
    }

    @Test
    public void historyListsTheRechargeAndThePurchaseUnderTheirMonth() throws IOException {
        TestBackend.signIn("13760000105", "secret1");
        java.util.Map<String, Object> fields = new java.util.HashMap<>();
        // Creates the charge through the API, skipping the UI, to seed one recharge of 4900 and
        // then one purchase of article 6004.
        fields.put("amount", 4900f);
        fields.put("channel", "wx");
        noticePaid(JsonParser.parseString(Network.getTelvaVexApi().charge(fields).blockingFirst().data.toString()).getAsJsonObject());
        fields.clear();
        fields.put("type", "arts");
        fields.put("id", 6004);
        String order = Network.getTelvaVexApi().createOrder(fields).blockingFirst().data.order.idStr;
        // A code of 0 means confirmPay succeeded and paid the order from the wallet that was just
        // credited.
        assertEquals(0, Network.getTelvaVexApi().confirmPay(null, order).blockingFirst().getCode());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.option_charge_history).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayHistoryActivity history = Robolectric.buildActivity(PayHistoryActivity.class, started).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // Three rows are expected: a month header, then the purchase, then the recharge, with the
        // newest first.
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Both entries were made during this run, so the header shows the current month in the
        // same pattern.
        String month = new java.text.SimpleDateFormat("yyyy年M月").format(new java.util.Date());
        assertEquals(month, ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Prices are divided by 100 and signed, so the purchase of 500 shows as -5 and the
        // recharge of 4900 as +49.
        assertEquals("黄金赔率：国米主场复盘 -5", ((TextView) rows.getChildAt(1).findViewById(R.id.pay_good_name)).getText()
                + " " + ((TextView) rows.getChildAt(1).findViewById(R.id.pay_price)).getText());
        assertEquals("充值49专家点券 +49", ((TextView) rows.getChildAt(2).findViewById(R.id.pay_good_name)).getText()
                + " " + ((TextView) rows.getChildAt(2).findViewById(R.id.pay_price)).getText());

        // Tapping a purchase row opens the bought article, passed as the Article extra.
        rows.getChildAt(1).performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(6004, ((com.renvato.telvavex.article.entity.Article) article.getSerializableExtra(ArticleDetailActivity.EXTRA_ARTICLE)).id);
    }

    @Test
    public void tradingRecordsShowTheirListAndADetail() {
        // No sign-in happens here. The screen keeps both the list and a detail in one activity and
        // switches its title between them.
        com.renvato.telvavex.pay.history.TradingRecordActivity records =
                Robolectric.buildActivity(com.renvato.telvavex.pay.history.TradingRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("交易记录", records.getTitle().toString());
        RecyclerView groups = records.findViewById(R.id.recyclerView);
        RecyclerView details = groups.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals("张三系3串1方案", ((TextView) details.getChildAt(0).findViewById(R.id.pay_good_name)).getText().toString());
        details.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("交易详情", records.getTitle().toString());
    }

    /** The message of the refusal that call meets. */
    static String refusal(Runnable call) {
        // Runs call and returns the server's message from the RuntimeException it throws, and a
        // call that succeeds fails the test.
        try {
            call.run();
        } catch (RuntimeException e) {
            return com.example.buyinglottery.net.HttpError.getErrorMessage(e);
        }
        throw new AssertionError("not refused");
    }

    @Test
    public void walletRefusesAShortBalanceARepeatedNoticeAndASecondPurchase() throws IOException {
        TestBackend.signIn("13760000106", "secret1");
        com.renvato.telvavex.api.TelvaVexApi api = Network.getTelvaVexApi();
        java.util.Map<String, Object> plan = new java.util.HashMap<>();
        plan.put("type", "game");
        plan.put("id", 2);
        String order = api.createOrder(plan).blockingFirst().data.order.idStr;
        // The order for plan 2 can be created with an empty wallet, and only paying it is refused
        // for the short balance.
        assertEquals("余额不足，请先充值", refusal(() -> api.confirmPay(null, order).blockingFirst()));

        java.util.Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("amount", 4900f);
        fields.put("channel", "wx");
        JsonObject charge = JsonParser.parseString(api.charge(fields).blockingFirst().data.toString()).getAsJsonObject();
        // Creating a charge does not credit the wallet by itself.
        assertEquals(0, wallet());
        noticePaid(charge);
        // The same notice is posted twice but credits only once, so the wallet is 4900 and not
        // 9800.
        noticePaid(charge);
        assertEquals(4900, wallet());

        api.confirmPay(null, order).blockingFirst();
        // Paying plan 2 costs 1200, taking 4900 down to 3700.
        assertEquals(3700, wallet());
        // Once the plan is bought, creating another order for it is refused with the bought
        // message.
        assertEquals("已购买", refusal(() -> api.createOrder(plan).blockingFirst()));
    }
}
