/* Stand-in for the Xiaomi push SDK client (not served by any registry): only the member this app calls. No device is registered. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String message = "MiPush stand-in: registerPush(" + appId + ") ignored, no push in this build";
        Log.i("MiPushClient", message);
        Logger.log(message);
    }
}
