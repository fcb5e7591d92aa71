/* Stand-in for Umeng common 1.5.0: the served jar fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; nothing is sent. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (sLogEnabled) {
            Log.d("UMConfigure", "init " + appKey + " channel " + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }
}
