/* Stand-in for the QQ SDK's context holder (not served by any registry): only the member this app calls. */
package com.tencent.open.utils;

import android.content.Context;

public final class Global {

    private static Context sContext;

    private Global() {
    }

    /** The application context handed to Tencent.createInstance; null before that call. */
    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
