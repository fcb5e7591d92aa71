/*
 * Stand-in for the QQ sign-in SDK (not served by any registry; a sign-in service is not rebuilt):
 * only the members this app calls. There is no QQ app or account here: login answers its listener
 * at once with an auth result made for this sign-in, the openid this app id has on this device and
 * a new access token, as QQ does once the user has agreed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.utils.Global;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        Global.setContext(context);
        return new Tencent(appId);
    }

    /** A session is never kept, so each login asks again. */
    public boolean isSessionValid() {
        return false;
    }

    /** Calls listener.onComplete on the main thread with {ret, openid, access_token, expires_in}. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        String device = appId + "/" + activity.getPackageName();
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase());
            result.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            result.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
    }

    /** login answers its listener directly, so there is no QQ screen result to handle; returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
