package com.renvato.telvavex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Small helpers: phone number check, HTML stripping, version name, status bar and touch area.
 */
public class Utils {

    private static final Pattern SCRIPT_OR_STYLE = Pattern.compile(
            "<(script|style)[^>]*>.*?</\\1\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<[^>]*>");
    private static final Random RANDOM = new Random();

    private Utils() {
    }

    /**
     * Same rule as {@link RegUtils#isMobileNumber(String)}: 11 digits starting with 13 to 19.
     */
    public static boolean isValidPhoneNum(String phone) {
        return RegUtils.isMobileNumber(phone);
    }

    /**
     * Drops every tag, and the contents of script and style blocks, then trims. Entities such as
     * &amp;nbsp; are kept as written. Null gives "".
     */
    public static String removeHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        String text = SCRIPT_OR_STYLE.matcher(html).replaceAll("");
        return TAG.matcher(text).replaceAll("").trim();
    }

    /**
     * The app's versionName from the manifest, e.g. "1.9.8"; "" if the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * Height of the system status bar in pixels, from the platform's status_bar_height dimen;
     * 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Lets the content draw under the status bar (API 19 and up), or stops it.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean makeTranslucent) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (makeTranslucent) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Enlarges the view's touch area by the given pixels on each side, through a TouchDelegate on
     * its parent. Runs after the parent's next layout, so it can be called before layout. The
     * parent holds one TouchDelegate, so a second call on a sibling replaces the first.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    /**
     * {@link #expandViewTouchDelegate} with the sizes given in dp.
     */
    public static void expandViewTouchDelegateWithDp(View view, int top, int bottom, int left, int right) {
        Context context = view.getContext();
        expandViewTouchDelegate(view, ScreenUtils.dpToPxInt(context, top), ScreenUtils.dpToPxInt(context, bottom),
                ScreenUtils.dpToPxInt(context, left), ScreenUtils.dpToPxInt(context, right));
    }
}
