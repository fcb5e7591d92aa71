/* Stand-in for the old Weibo share SDK (not served by any registry): only the member this app calls. Sharing is not available: nothing is sent. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                Log.i("WeiboShareSDK", "Weibo stand-in: no Weibo client in this build");
                return false;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                Log.i("WeiboShareSDK", "Weibo stand-in: share not sent, transaction " + request.transaction);
                return false;
            }
        };
    }
}
