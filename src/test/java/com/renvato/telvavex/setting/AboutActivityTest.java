/*
 * Reaches the about page the way a user does: it signs in, opens the main screen on its user tab
 * and taps the about option. It then checks the version text, the article link and the toasts
 * shown on taps of the version. Started activities are read from the application's queue and built
 * by hand, so each test drives the next screen itself.
 */
package com.renvato.telvavex.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.match.Idle;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The about page, its version and channel, and its article. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The about page, from the user tab's menu. */
    private static AboutActivity about() {
        TestBackend.signIn("13770000005", "secret123");
        // MainActivity.start only queues an intent; the next line takes it back and builds the
        // activity from it, so the user tab is the one shown.
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the queue drops whatever the main screen started while idling, so the next read
        // returns the intent from the about tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.option_about).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void aboutOpensItsArticle() {
        AboutActivity about = about();
        assertEquals("2.1.11", ((TextView) about.findViewById(R.id.aboutInfoAppVersion)).getText().toString());
        about.findViewById(R.id.about).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        TextView title = article.findViewById(R.id.tv_article_title);
        // The title is set only after the article arrives, so the looper is advanced first and the
        // title is then polled until it reads 关于我们.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Idle.until(() -> "关于我们".equals(title.getText().toString()));
    }

    /** A tap, then the main looper runs (the bound click handler takes one click per loop). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyThirdTapOnTheVersionShowsTheChannel() {
        View version = about().findViewById(R.id.aboutInfoAppVersion);
        // Tap 1 shows a toast, taps 2 and 3 show none, and tap 4 shows one again, so the channel
        // appears on every third tap counting from the first.
        tap(version);
        assertEquals("anzhi_585_1119", ShadowToast.getTextOfLatestToast());
        // Resetting clears the first toast, so the null check after taps 2 and 3 only sees toasts
        // those taps would have shown.
        ShadowToast.reset();
        tap(version);
        tap(version);
        assertNull(ShadowToast.getLatestToast());
        tap(version);
        assertEquals("anzhi_585_1119", ShadowToast.getTextOfLatestToast());
    }
}
