/* Stand-in for the old Weibo sign-in SDK (not served by any registry): only the member this app calls. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
