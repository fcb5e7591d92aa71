/* Stand-in for the LeanCloud (AVOS Cloud) Android SDK (not served by any registry): only the members this app calls. No cloud backend is contacted. */
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

public class AVOSCloud {

    private static final String TAG = "AVOSCloud";

    private AVOSCloud() {
    }

    public static void initialize(Context context, String appId, String appKey) {
        Log.i(TAG, "LeanCloud stand-in: initialize(" + appId + ") ignored, no backend in this build");
    }
}
