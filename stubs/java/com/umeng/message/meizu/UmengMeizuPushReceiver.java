/* Stand-in for the Umeng push Meizu receiver base (not served by any registry): the app's MeizuReceiver extends it. Broadcasts are logged and dropped. */
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UmengMeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("UmengMeizuPush", "Meizu push stand-in: ignored " + intent);
    }
}
