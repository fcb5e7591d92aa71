/* Stand-in for the LeanCloud (AVOS Cloud) analytics API (not served by any registry): only the members this app calls. Events are logged, not sent. */
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AVAnalytics {

    private static final String TAG = "AVAnalytics";

    private AVAnalytics() {
    }

    public static void trackAppOpened(Intent intent) {
        Log.d(TAG, "trackAppOpened " + intent);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    public static void onFragmentStart(String pageName) {
        Log.d(TAG, "onFragmentStart " + pageName);
    }

    public static void onFragmentEnd(String pageName) {
        Log.d(TAG, "onFragmentEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent " + eventId + " " + label);
    }
}
