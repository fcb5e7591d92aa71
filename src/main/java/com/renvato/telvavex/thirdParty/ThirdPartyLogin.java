/*
 * Starts WeChat, Weibo or QQ login from an activity context. Weibo and QQ results come back
 * through onActivityResult, which the host activity needs to forward here, and the listener
 * classes post them as ThirdPartyEvent. The static SsoHandler links loginWeibo to that later
 * callback until onDestroy clears it.
 */
package com.renvato.telvavex.thirdParty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvato.telvavex.TelvaVexApplication;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.security.SecureRandom;

public class ThirdPartyLogin {

    private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_KEY";
    private static final String AI_JING_CAI_CALL_BACK_URL = "http://sns.whalecloud.com/sina2/callback";
    private static final String TENCENT_APP_ID = "YOUR_QQ_APP_ID";

    private static SsoHandler mSsoHandler;

    Context context;

    public ThirdPartyLogin(Context context) {
        this.context = context;
    }

    public void loginWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a random number below 10000 followed by a fixed suffix, for example
        // "4821.3...odds".
        req.state = new SecureRandom().nextDouble() * 10000 + "odds";
        api.sendReq(req);
    }

    public void loginWeibo() {
        AuthInfo info = new AuthInfo(context, WEIBO_APP_ID, AI_JING_CAI_CALL_BACK_URL, "");
        // The context must be an Activity, or this cast throws.
        mSsoHandler = new SsoHandler((Activity) context, info);
        mSsoHandler.authorize(new MyWeiboAuthListener());
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // The extras decide which SDK receives the result. An intent with neither extra, or a
        // Weibo result arriving after onDestroy, is ignored.
        if (mSsoHandler != null && data.hasExtra("_weibo_transaction")) { //新浪微博登录
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        } else if (data.hasExtra("key_action")) {//腾讯QQ登录
            Tencent.onActivityResultData(requestCode, resultCode, data, new MyIUiListener());
        }
    }

    public void loginQQ() {
        Tencent mTencent = Tencent.createInstance(TENCENT_APP_ID, TelvaVexApplication.getInstance());
        // When the session is already valid, nothing is called and no event is posted for this
        // attempt.
        if (!mTencent.isSessionValid()) {
            mTencent.login((Activity) context, "get_user_info,get_info", new MyIUiListener());
        }
    }

    public static void onDestroy() {
        mSsoHandler = null;
    }
}
