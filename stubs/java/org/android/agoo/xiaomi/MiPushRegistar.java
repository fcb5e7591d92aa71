/* Stand-in for the Umeng push Xiaomi vendor channel (not served by any registry): only the member this app calls. No vendor channel is registered. */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "Xiaomi push channel stand-in: register(" + appId + ") ignored");
    }
}
