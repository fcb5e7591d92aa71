/* Stand-in for the Umeng push SDK 4.2.0: the served AAR (with Umeng common) fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; no push server, so nothing is registered or delivered. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final String NO_SERVER = "no push server";
    private static PushAgent sInstance;

    private UHandler mMessageHandler;
    private UHandler mNotificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Registration needs the push server: it always fails. */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", NO_SERVER);
    }

    /** The handlers the SDK hands arriving messages and notification taps to; with no push server none arrive. */
    public void setMessageHandler(UHandler handler) {
        mMessageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(false, NO_SERVER);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(false, NO_SERVER);
    }
}
