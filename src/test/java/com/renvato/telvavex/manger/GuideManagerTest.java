/*
 * Checks the guide images MainActivity adds over its content view on first launch. Two ImageViews
 * are stacked above the screen's own child, and the top one, guide198, is tapped away first. The
 * guides' shown state outlives the activity, so a second MainActivity in the same test gets only
 * its own content child.
 */
package com.renvato.telvavex.manger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-launch guides over the main screen: each shows once and goes away by taps. */
@RunWith(RobolectricTestRunner.class)
public class GuideManagerTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static ViewGroup content(MainActivity main) {
        return main.findViewById(android.R.id.content);
    }

    /** Taps the guide until it hides; returns the taps it took. */
    private static int tapAway(View guide) {
        int taps = 0;
        // Capped at 10 taps, so a guide that never hides ends the loop and the caller's count
        // assertion fails instead of the test hanging.
        while (guide.getVisibility() == View.VISIBLE && taps < 10) {
            guide.performClick();
            taps++;
        }
        return taps;
    }

    @Test
    public void guidesShowOnceAndGoByTaps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = content(main);
        assertEquals(3, content.getChildCount());
        ImageView guide197 = (ImageView) content.getChildAt(1);
        ImageView guide198 = (ImageView) content.getChildAt(2);
        // The top guide is identified by the mipmap its drawable was created from. The lower guide
        // uses a drawable resource, checked after the top one is gone.
        assertEquals(R.mipmap.guide_1_198, shadowOf(guide198.getDrawable()).getCreatedFromResId());
        tapAway(guide198);
        assertEquals(R.drawable.guide_1, shadowOf(guide197.getDrawable()).getCreatedFromResId());
        // The lower guide must hide after exactly two taps; one or three would fail.
        assertEquals(2, tapAway(guide197));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, content(again).getChildCount());
    }
}
