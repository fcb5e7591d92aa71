/*
 * Submits feedback through the screen, then reads the backend's stored list over HTTP to confirm
 * what was kept. The second test checks that blank content is refused twice: by the screen, and by
 * the API itself, with the stored count left unchanged.
 */
package com.renvato.telvavex.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.Idle;
import com.renvato.telvavex.network.Network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sending feedback, which the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The feedback the stand-in holds, read back from it. */
    static JsonArray storedFeedback() throws IOException {
        // The port is taken from TestBackend, so the read goes to the same server the app posted
        // to; the body is JSON whose data array holds the entries.
        URL url = new URL("http://127.0.0.1:" + TestBackend.start().port() + "/api/v2.1.11/user/feedback/");
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("data");
        }
    }

    @Test
    public void feedbackIsSentAndKept() throws IOException {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("比分推送慢了一分钟");
        ((EditText) feedback.findViewById(R.id.feedback_contact_way)).setText("13770000004");
        // The nine characters typed leave 291 on the remaining-words counter.
        assertEquals("291", ((TextView) feedback.findViewById(R.id.feedback_remain_words)).getText().toString());
        feedback.findViewById(R.id.btn_submit).performClick();
        Idle.until(feedback::isFinishing);

        assertEquals(feedback.getString(R.string.tip_feedback_thanks_for_feedback), ShadowToast.getTextOfLatestToast());
        JsonArray stored = storedFeedback();
        // Only the last entry is checked, because other tests in the run may have stored feedback
        // earlier.
        assertEquals("比分推送慢了一分钟", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
        assertEquals("13770000004", stored.get(stored.size() - 1).getAsJsonObject().get("contact").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws IOException {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.feedback_content);
        content.setText("   ");
        // Whitespace-only content leaves the submit button disabled; the click is still made, to
        // check that the screen puts an error on the field and stays open.
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
        feedback.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写有效信息", content.getError().toString());
        assertFalse(feedback.isFinishing());

        int before = storedFeedback().size();
        try {
            // Calling the API directly bypasses the screen's checks. blockingFirst rethrows the
            // HTTP failure as a RuntimeException, while the AssertionError is not one, so it
            // escapes the catch if the request is accepted.
            Network.getTelvaVexApi().submitFeedback(" ", "", "2.1.11", "35", "robolectric").blockingFirst();
            throw new AssertionError("empty feedback was taken");
        } catch (RuntimeException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("400"));
        }
        // The stored count matches the one taken before, so the refused request added nothing.
        assertEquals(before, storedFeedback().size());
    }
}
