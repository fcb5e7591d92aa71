/*
 * Drives WebViewActivity under Robolectric against the backend shared by the JVM. It checks that a
 * recreated page keeps its title, that a signed-in user's page loads its URL with the user's phone
 * in a cookie, and that closing the recharge page, unlike another page, reloads the current user.
 * The backend is started once per class, and the default EventBus is replaced before each test.
 * The helpers settle and open drive the main looper so that network answers and page setup have
 * run before anything is asserted.
 */
package com.renvato.telvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.match.Idle;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.user.data.UserResult;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-app web page with the user's cookies; closing the recharge page refreshes the user tab. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** A new default EventBus: screens of earlier tests in this JVM stay registered on the old one. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Clearing this private static field makes the next EventBus.getDefault() build a new bus,
        // so subscribers left from earlier tests don't also get this test's events.
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper for about a second, so answers on their way have arrived. */
    private static void settle() throws InterruptedException {
        // Forty rounds of idling plus a 25 ms sleep give about 40 × 25 = 1000 ms for answers from
        // background threads to be posted to the main looper and run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static WebView open(MainActivity main, String title, String url) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new WebViewActivityAutoBundle.Builder(title, url).build(main)).setup().get();
        // Idling once lets the activity's posted setup run before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, page.getTitle().toString());
        return page.findViewById(R.id.webView);
    }

    @Test
    public void aRecreatedPageKeepsItsTitle() {
        // recreate() destroys and rebuilds the activity, so the title has to be restored from
        // saved state or the intent extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new WebViewActivityAutoBundle.Builder("充值", URL.RECHARGE).build(RuntimeEnvironment.getApplication()))
                .setup().recreate().get();
        assertEquals("充值", page.getTitle().toString());
    }

    @Test
    public void pageLoadsWithCookiesAndItsCloseRefreshesTheUser() throws InterruptedException {
        String phone = "13770000008";
        TestBackend.signIn(phone, "secret123");
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_USER);
        // MainActivity.start only records its intent, so the activity is built from that recorded
        // intent and opens on the user tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle();
        // The current user is overwritten with a stale nickname under the same id, so a later
        // reload from the backend shows up as the nickname changing to the phone number.
        UserResult.Data stale = new UserResult.Data();
        stale.userid = User.getCurrentUser().getUserId();
        stale.username = "旧名字";
        User.changeCurrentUser(stale, phone);

        // Closing a page other than recharge must leave the stale nickname in place, which ties
        // the reload to the recharge page alone.
        WebView other = open(main, "实名认证", URL.REAL_INFO);
        shadowOf(other).getWebChromeClient().onCloseWindow(other);
        settle();
        assertEquals("旧名字", User.getCurrentUser().getNickname());

        WebView recharge = open(main, "充值", URL.RECHARGE);
        assertEquals(URL.RECHARGE, shadowOf(recharge).getLastLoadedUrl());
        // The cookie for the page's URL carries the signed-in phone as u_name.
        assertTrue(CookieManager.getInstance().getCookie(URL.RECHARGE).contains("u_name=" + phone));
        shadowOf(recharge).getWebChromeClient().onCloseWindow(recharge);
        assertTrue(((android.app.Activity) recharge.getContext()).isFinishing());
        // Waits until the reloaded user, whose nickname comes back as the phone number, replaces
        // the stale one.
        Idle.until(() -> phone.equals(User.getCurrentUser().getNickname()));
    }
}
