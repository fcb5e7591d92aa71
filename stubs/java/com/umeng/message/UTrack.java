/* Stand-in for the Umeng push SDK 4.2.0: the served AAR (with Umeng common) fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; no push server, so nothing is registered or delivered. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack sInstance;

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    /** Click statistics go to the push server, which there is none of. */
    public void trackMsgClick(UMessage message) {
    }
}
