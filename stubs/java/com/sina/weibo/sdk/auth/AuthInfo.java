/* Stand-in for the old Weibo sign-in SDK (not served by any registry): only the member this app calls; it keeps the app key. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
