/*
 * Exercises the lottery web page, both in the main screen's lottery tab and in LotteryActivity. It
 * checks the URL loaded, the cookies set for that URL, the intercepted stylesheet and the one-time
 * link of the user's lottery name. A link is observed two ways: a per-user boolean in the
 * SP_LOTTERY_LINK preferences, and the backend's lotteryName endpoint read directly over HTTP with
 * the session token. onPageFinished is called by hand on the shadow's WebViewClient, because
 * Robolectric's WebView never finishes a real page load.
 */
package com.renvato.telvavex.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.Idle;
import com.renvato.telvavex.model.User;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The lottery tab's page, and linking the signed-in user's lottery name once. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTabTest {
    /**
     * The URL the WebView must load. Cookies are both read and set against this same URL.
     */
    private static final String PAGE = "https://lottery.example/?_om=1&cd=CHANNEL_ID";

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The lottery name the stand-in holds for the signed-in user. */
    private static JsonElement linkedName() throws IOException {
        // The port comes from the object TestBackend.start() returns. The Token header selects the
        // user, and the result is the lottery_name field inside data.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.start().port()
                + "/api/v2.1.11/user/lotteryName/").openConnection();
        connection.setRequestProperty("Token", User.getUserToken());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("lottery_name");
        }
    }

    private static WebView lotteryPage() {
        // MainActivity.start only fires an intent, which Robolectric records. The activity is then
        // built from that recorded intent, so the TAB_LOTTERY choice reaches it.
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_LOTTERY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Idle.until(() -> main.findViewById(R.id.tab_lottery).getVisibility() == View.VISIBLE);
        // Throwing when no WebFragment is found, rather than returning null, makes a missing tab
        // fail with a clear message.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebFragment) {
                return fragment.getView().findViewById(R.id.webView);
            }
        }
        throw new AssertionError("no lottery tab");
    }

    @Test
    public void pageLoadsAndLinksTheLotteryNameOnce() throws IOException {
        String phone = "13770000007";
        TestBackend.signIn(phone, "secret123");
        WebView page = lotteryPage();
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("u_name=" + phone));
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("oem=0"));
        // The page's client answers the header stylesheet request itself, with a response typed
        // text/css.
        assertEquals("text/css", shadowOf(page).getWebViewClient()
                .shouldInterceptRequest(page, "https://lottery.example/css/wap_header.css").getMimeType());

        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);
        Context app = RuntimeEnvironment.getApplication();
        // Linking runs asynchronously after onPageFinished. The backend is queried only once the
        // preference flag for this user id turns true.
        Idle.until(() -> app.getSharedPreferences(WebFragment.SP_LOTTERY_LINK, Context.MODE_PRIVATE)
                .getBoolean(User.getCurrentUser().getUserId(), false));
        assertEquals(phone, linkedName().getAsString());

        // Changing the u_name cookie and finishing the page again must not link again. Because the
        // flag for this user is already set, the backend keeps the first phone number.
        CookieManager.getInstance().setCookie(PAGE, "u_name=another");
        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(phone, linkedName().getAsString());
    }

    @Test
    public void signedInAfterTheStartTheTabTakesTheNewSessionAndNoticeWhenShown() {
        User.logOut();
        // Built while signed out and signed in only afterwards. Clicking the tab must pick up the
        // new token as the sessionid cookie and show a dialog, although none showed at start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Idle.until(() -> main.findViewById(R.id.tab_lottery).getVisibility() == View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());

        TestBackend.signIn("13770000027", "secret123");
        main.findViewById(R.id.tab_lottery).performClick();
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("sessionid=" + User.getUserToken()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signedOutTheLotteryScreenLinksNothing() {
        User.logOut();
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class)).setup().get();
        WebView page = lottery.findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        CookieManager.getInstance().setCookie(PAGE, "u_name=guest");
        // When signed out, finishing the page writes no link flag at all, so the whole preferences
        // file stays empty.
        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(WebFragment.SP_LOTTERY_LINK,
                Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
