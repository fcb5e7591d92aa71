/*
 * Checks MainActivity's tab pager in three ways: reached from the package's launch intent through
 * WelcomeActivity, switched by a tab click, and opened on a given tab by MainActivity.start. Each
 * screen is built from the intent the step before it started. The main looper is idled so posted
 * work runs before the pager is read.
 */
package com.renvato.telvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher, reaches the main screen and switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void launcherGoesOnToTheMainScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(com.renvato.telvavex.push.WelcomeActivity.class, launch).setup();
        // Advances 10 s of looper time so delayed work can run and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The intent asks for no tab, so the pager opens on the home tab.
        assertEquals(MainActivity.TAB_HOME, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void clickingATabShowsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_article).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.TAB_ARTICLE, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        // The click both moves the pager and marks the tab view selected.
        assertTrue(main.findViewById(R.id.tab_article).isSelected());
    }

    @Test
    public void startOpensTheGivenTab() {
        // start only sends the intent; the activity is built from it below, so its tab extra is
        // read.
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_USER);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.TAB_USER, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }
}
