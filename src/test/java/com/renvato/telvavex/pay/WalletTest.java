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
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.network.Network;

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

/** J41–J45: buying from the wallet, recharging through Ping++, bundles, pay history, trading records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static int wallet() {
        return Network.getTelvaVexApi().getUserDetail().blockingFirst().data.walletAmount;
    }

    /** The list of the article tab's first page ("全部"), once it shows the seeded articles. */
    static RecyclerView articleList() {
        ViewPager pager = articleTab().findViewById(R.id.viewpager);
        idleUntil(() -> pager.getChildCount() > 0);
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.recyclerView);
        idleUntil(() -> all.getAdapter().getItemCount() == 4);
        return all;
    }

    /** Taps the paid article 6001 (the first row) and waits for the pay dialog the order opens. */
    static PayDialog buyFirstArticle(RecyclerView articles) {
        articles.getChildAt(0).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the first recharge package (49) and WeChat Pay; answers the intent of the Ping++ screen. */
    static Intent rechargeByWeChat(Activity recharge) {
        RecyclerView packages = recharge.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        packages.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RechargeDialog);
        dialog.findViewById(R.id.option_wechat).performClick();
        ShadowActivity shadow = shadowOf(recharge);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payment = shadow.getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, payment.requestCode);
        return payment.intent;
    }

    /** What the payment service does once a charge is paid: posts its notice to the backend. */
    static void noticePaid(JsonObject charge) throws IOException {
        charge.addProperty("paid", true);
        JsonObject data = new JsonObject();
        data.add("object", charge);
        JsonObject notice = new JsonObject();
        notice.addProperty("type", "charge.succeeded");
        notice.add("data", data);
        String url = "http://" + System.getProperty("telvavex.backend") + "/pingpp/webhooks/";
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), notice.toString())).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void buyingWithAZeroWalletLeadsToRecharge() {
        TestBackend.signIn("13760000101", "secret1");
        PayDialog pay = buyFirstArticle(articleList());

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

        Activity service = Robolectric.buildActivity(PaymentUnavailableActivity.class, payment).setup().get();
        shadowOf(recharge).receiveResult(payment, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RechargeResultActivity screen = Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get();
        assertEquals("充值失败", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(0, wallet());
    }

    @Test
    public void paidRechargeRaisesTheWalletThenTheArticleIsBoughtAndOpens() throws IOException {
        TestBackend.signIn("13760000103", "secret1");
        RechargeViewPagerActivity recharge = Robolectric.buildActivity(RechargeViewPagerActivity.class).setup().get();
        Intent payment = rechargeByWeChat(recharge);
        noticePaid(JsonParser.parseString(payment.getStringExtra("charge")).getAsJsonObject());
        shadowOf(recharge).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RechargeResultActivity screen = Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get();
        assertEquals("充值成功", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(4900, wallet());

        RecyclerView articles = articleList();
        PayDialog pay = buyFirstArticle(articles);
        assertEquals("专家点券(剩余49)", ((TextView) pay.findViewById(R.id.jingcaibi)).getText().toString());
        pay.findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayStatusDialog);
        idleUntil(() -> "已购买".contentEquals(((TextView) articles.getChildAt(0).findViewById(R.id.price)).getText()));
        assertEquals(3900, wallet());

        articles.getChildAt(0).performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
    }
}
