/*
 * Builds the app's custom views directly on the application context and checks them without an
 * activity. The checks cover the disabled text colour taken from attributes, exact measurement of
 * the step bar, redrawing when its steps change, and the odds text drawn into a bitmap. Native
 * graphics mode makes the bitmap test draw real pixels.
 */
package com.renvato.telvavex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.ui.step.StepView;
import com.renvato.telvavex.ui.step.line.OrangeLine;
import com.renvato.telvavex.ui.step.round.OkStepRound;
import com.renvato.telvavex.ui.step.round.TextStepRound;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

/** The app's own views: the rounded text view's state colours, the step bar's size and redraw, the odds text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void radiusTextViewShowsTheDisabledTextColourTheLayoutSets() {
        // The attribute set gives black as the normal text colour and red as the disabled one, so
        // toggling enabled must switch between exactly Color.BLACK and Color.RED.
        RadiusTextView view = new RadiusTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#ff000000")
                .addAttribute(R.attr.rv_disabledTextColor, "#ffff0000").build());
        view.setEnabled(false);
        assertEquals(Color.RED, view.getCurrentTextColor());
        view.setEnabled(true);
        assertEquals(Color.BLACK, view.getCurrentTextColor());
    }

    @Test
    public void stepViewKeepsTheExactSizeItIsGiven() {
        StepView view = new StepView(context);
        view.setPadding(10, 10, 10, 10);
        // Both specs are EXACTLY, so the padding of 10 on each side must not change the measured
        // 300 by 80.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());
    }

    @Test
    public void stepViewRedrawsNewStepsOfTheSameCount() {
        StepView view = new StepView(context);
        view.setData(Arrays.asList(new TextStepRound(context, "1", "下单", true), new OkStepRound(context, "完成")),
                Collections.singletonList(new OrangeLine(context, OrangeLine.TYPE_DONE)));
        // The flag is cleared after the first data, so only the second setData can set it; that
        // call has the same count of two rounds and one line.
        shadowOf(view).clearWasInvalidated();
        view.setData(Arrays.asList(new TextStepRound(context, "1", "下单", true), new TextStepRound(context, "2", "支付", false)),
                Collections.singletonList(new OrangeLine(context, OrangeLine.TYPE_NOT_DONE)));
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void oddsTextShowsOverTheBackgroundThatMarksAPrediction() {
        OddsTextView view = new OddsTextView(context);
        view.setText("1.85");
        view.setTextColor(Color.BLACK);
        view.setTextSize(30);
        view.setBackgroundDrawableResId(R.drawable.selector_match_odds_value);
        // Unspecified specs let the view size itself to its text and background; the layout call
        // applies that size, so the bitmap matches the view.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Starts at the highest channel value and keeps the lowest green seen over every pixel; a
        // pixel of black text has green near 0.
        int darkest = 255;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                darkest = Math.min(darkest, Color.green(bitmap.getPixel(x, y)));
            }
        }
        // The selected background is #DE553E (green 0x55); only the black text goes below it.
        assertTrue("darkest green " + darkest, darkest < 0x30);
    }
}
