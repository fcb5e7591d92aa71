package com.renvato.telvavex.debug;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvato.telvavex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug chart screen sets its chart up, then closes itself in a release build. */
@RunWith(RobolectricTestRunner.class)
public class DebugResultBarChartActivityTest {

    @Test
    public void closesItselfRightAfterSetupInARelease() {
        DebugResultBarChartActivity activity = Robolectric.buildActivity(DebugResultBarChartActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.barChart));
        assertTrue(activity.isFinishing());
    }
}
