/* Stand-in for the LeanCloud (AVOS Cloud) push service (not served by any registry): only the members this app calls. No push channel is opened. */
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PushService {

    private static final String TAG = "AVOSCloud";

    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> callback) {
        Log.d(TAG, "PushService stand-in: default callback " + callback.getName() + " not registered");
    }

    public static void subscribe(Context context, String channel, Class<? extends Activity> callback) {
        Log.d(TAG, "PushService stand-in: subscribe(" + channel + ") ignored");
    }
}
