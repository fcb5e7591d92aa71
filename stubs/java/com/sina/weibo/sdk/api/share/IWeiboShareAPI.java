/* Stand-in for the old Weibo share SDK (not served by any registry): only the members this app calls. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

    /** Returns whether the app was registered with the Weibo client. */
    boolean registerApp();

    /** Returns whether the request was handed to the Weibo client. */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
