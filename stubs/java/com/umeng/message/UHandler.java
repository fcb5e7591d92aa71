/* Stand-in for the Umeng push SDK 4.2.0: the served AAR (with Umeng common) fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; no push server, so nothing is registered or delivered. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UHandler {
    void handleMessage(Context context, UMessage message);
}
