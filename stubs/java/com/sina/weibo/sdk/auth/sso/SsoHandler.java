/*
 * Stand-in for the old Weibo sign-in SDK (not served by any registry; a sign-in service is not
 * rebuilt): only the members this app calls. There is no Weibo app or account here: authorize
 * answers its listener at once with an auth result made for this sign-in, the uid this app key has
 * on this device and a new access token, as Weibo does once the user has agreed.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SsoHandler {

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /** Calls listener.onComplete on the main thread with {uid, access_token, expires_in}. */
    public void authorize(final WeiboAuthListener listener) {
        String device = authInfo.getAppKey() + "/" + activity.getPackageName();
        final Bundle values = new Bundle();
        values.putString("uid", String.valueOf(UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() >>> 24));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** authorize answers its listener directly, so there is no sign-in screen result to handle. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
