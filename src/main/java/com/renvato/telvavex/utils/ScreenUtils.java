package com.renvato.telvavex.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels and reads the screen size.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * dp to pixels with the display's density, e.g. 8dp is 16px at xhdpi.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * dp to whole pixels, rounded, so 0.5dp stays one pixel at mdpi and above.
     */
    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * sp to whole pixels, rounded; follows the user's font scale.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Width of the display in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
