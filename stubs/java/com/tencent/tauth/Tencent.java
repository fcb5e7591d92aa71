/* Stand-in for the QQ sign-in SDK (not served by any registry): only the members this app calls. Sign-in is not available: login reports an error to its listener. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.utils.Global;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        Global.setContext(context);
        return new Tencent();
    }

    /** There is never a QQ session in this build. */
    public boolean isSessionValid() {
        return false;
    }

    /** Calls listener.onError on the main thread: there is no QQ sign-in in this build. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError("QQ sign-in is not available in this build"));
            }
        });
    }

    /** No QQ screen is ever started, so no result is handled; returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
