/*
 * Turns the QQ SDK's login callbacks into ThirdPartyEvent posts on the default EventBus, each
 * tagged with platform qq.
 */
package com.renvato.telvavex.thirdParty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyIUiListener implements IUiListener {
    private String platform = ThirdPartyEvent.QQ;

    @Override
    public void onComplete(Object o) {
        // A result that is not a JSONObject posts nothing, so subscribers receive no event for it.
        if (o instanceof JSONObject) {
            JSONObject object = (JSONObject) o;
            try {

                ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_OK);
                // getString throws if access_token is missing. That case is reported as an error
                // event carrying the exception message instead of an OK event.
                event.token = object.getString("access_token");
                event.loginData = object;
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_ERROR);
                event.errorMessage = e.getMessage();
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_ERROR);
        event.errorMessage = uiError.errorMessage;
        EventBus.getDefault().post(event);

    }

    @Override
    public void onCancel() {
        ThirdPartyEvent.postCancelEvent(platform);
    }
}
