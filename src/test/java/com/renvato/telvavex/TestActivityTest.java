/*
 * Clicks TestActivity's button and waits for the log line TestBackend prints for the expert
 * request, reading it from a captured System.out. It also checks that the activity's domain map
 * has the douban key.
 */
package com.renvato.telvavex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TestActivity's button calls getExpertList through the framework's repository manager. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void testButtonCallsTheStandInThroughTheRepositoryManager() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(activity.domainMap.containsKey("douban"));

        // The stand-in logs each request it answers; the screen only logs the answer.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Saved so the finally block puts it back even when the wait throws.
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            activity.findViewById(R.id.btn_test).performClick();
            // Up to 50 rounds of a 100 ms sleep plus 100 ms of looper time, stopping once the path
            // shows in the log.
            for (int i = 0; i < 50 && !log.toString("UTF-8").contains("data/expert/"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            System.setOut(out);
        }
        // The log is the failure message, so a failure shows everything that was printed.
        assertTrue(log.toString("UTF-8"), log.toString("UTF-8").contains("GET /api/v2.1.11/data/expert/?format=json -> 200"));
    }
}
