/*
 * Hands each incoming intent to the application's shared IWXAPI, with this activity as the
 * handler, and then finishes, so the activity shows no screen of its own. Only sign-in responses
 * become events. A user cancel posts the cancel event. Success puts the auth code in token and
 * also in loginData, together with state. Any other error code carries WeChat's error text.
 */
package com.renvato.telvavex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.thirdParty.ThirdPartyEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives WeChat's answers, as the WeChat SDK requires of an app (package.wxapi.WXEntryActivity):
 * the result of a WeChat sign-in (ThirdPartyLogin.loginWeixin) is posted as a ThirdPartyEvent, the
 * auth code as its login data, like the QQ and Weibo listeners do.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TelvaVexApplication.getInstance().mIWXAPI.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when a running instance is reused.
        setIntent(intent);
        TelvaVexApplication.getInstance().mIWXAPI.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response other than a sign-in result posts no event.
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ThirdPartyEvent.postCancelEvent(ThirdPartyEvent.WECHAT);
            return;
        }
        ThirdPartyEvent event;
        // Every code other than OK or user-cancel, such as an auth denial, becomes an error event.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            event = new ThirdPartyEvent(ThirdPartyEvent.WECHAT, ThirdPartyEvent.TYPE_OK);
            event.token = ((SendAuth.Resp) resp).code;
            event.loginData = new JSONObject();
            try {
                event.loginData.put("code", ((SendAuth.Resp) resp).code);
                event.loginData.put("state", ((SendAuth.Resp) resp).state);
            } catch (JSONException e) {
                // put with fixed keys and string values is not expected to throw, so a failure is
                // treated as a programming error.
                throw new IllegalStateException(e);
            }
        } else {
            event = new ThirdPartyEvent(ThirdPartyEvent.WECHAT, ThirdPartyEvent.TYPE_ERROR);
            event.errorMessage = resp.errStr;
        }
        EventBus.getDefault().post(event);
    }
}
