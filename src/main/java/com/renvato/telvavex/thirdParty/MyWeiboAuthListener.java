/*
 * Turns the Weibo SSO callbacks into ThirdPartyEvent posts on the default EventBus, each tagged
 * with platform weibo. On success the returned bundle is copied into JSON as the login data.
 */
package com.renvato.telvavex.thirdParty;

import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class MyWeiboAuthListener implements WeiboAuthListener {
    private String platform = ThirdPartyEvent.WEIBO;

    @Override
    public void onComplete(Bundle bundle) {
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_OK);
        // getString gives null if the bundle has no access_token, and the OK event is still
        // posted.
        event.token = bundle.getString("access_token");
        event.loginData = convertBundleToJsonObject(bundle);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_ERROR);
        event.errorMessage = e.toString();
        EventBus.getDefault().post(event);
        LogUtils.e(e);
    }

    @Override
    public void onCancel() {
        ThirdPartyEvent.postCancelEvent(platform);
    }

    /**
     * Copies each bundle entry as a top-level JSON value. An entry that put rejects is skipped,
     * and the remaining entries are still copied.
     */
    public JSONObject convertBundleToJsonObject(Bundle bundle) {
        JSONObject loginData = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                loginData.put(key, bundle.get(key));
            } catch (JSONException e) {
                //do nothing
            }
        }
        return loginData;
    }
}
