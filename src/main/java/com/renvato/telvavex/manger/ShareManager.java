/*
 * Prepares and sends share requests through the WeChat and Weibo SDKs. An initShareContent call
 * builds a webpage request in mReq and, for articles and matches, a mini-program request in
 * mReqMini. shareToWeChat and shareToCircle later send those stored requests, so a matching init
 * call must come first. The WeChat API handle is created in the constructor against the
 * application instance and released by onDestroy. Weibo sharing sends plain text and does not use
 * the stored requests.
 */
package com.renvato.telvavex.manger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.utils.BitmapUtil;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareManager {

    public static final String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    Context context;

    /**
     * Uses the application instance rather than a caller's context; the WeChat API is created with
     * signature checking on, and the Weibo app is registered once per instance.
     */
    public ShareManager() {
        context = TelvaVexApplication.getInstance();
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId, true);
        iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, weiboAppKey);
        iWeiboShareAPI.registerApp();
    }

    private IWeiboShareAPI  iWeiboShareAPI;
    /**
     * 微信appid
     */
    public static final String appId = "YOUR_WECHAT_APP_ID";
    /**
     * 微信secret
     */
    public static final String appSecret = "YOUR_WECHAT_APP_SECRET";

    public void initShareContent(File file) {

    }

    /**
     * A null article returns early and leaves mReq and mReqMini as they were.
     */
    public void initShareContent(Article article) {
        if (article == null) {
            LogUtils.e("article is null");
            return;
        }
        //初始化WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = article.shareUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.mediaObject = webpageObject;
        wxMediaMessage.title = article.title;
        wxMediaMessage.description = article.title;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground);
        // The thumbnail is the launcher foreground icon, not an article image.
        wxMediaMessage.thumbData = BitmapUtil.bmpToByteArray(bmp, true);

        //构造一个Req
        mReq = new SendMessageToWX.Req();
        // The transaction tag is "webpage" plus the current millis, one per init call.
        mReq.transaction = "webpage" + System.currentTimeMillis();
        mReq.message = wxMediaMessage;
        // Mini-program page path with the article id and isNeedPay() appended as query parameters.
        String path = "/pages/article/Article?art_id=" + article.id + "&isforsale=" + article.isNeedPay();
        initWXMiniShare(article.shareUrl, article.title, article.title, path);
    }


    /**
     * @param path 小程序页面路径，为null时不初始化小程序分享
     */
    public void initWXMiniShare(String webUrl, String title, String desc, String path) {
        // A null path leaves mReqMini untouched; the string overload clears it first, so no stale
        // mini-program request survives.
        if (path != null) {

            //初始化WXMiniProgramObject对象
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = webUrl;                // 低版本客户端打开的网页地址
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径
            {
                //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
                WXMediaMessage wxMediaMessage = new WXMediaMessage(miniProgramObj);
                wxMediaMessage.title = title;
                wxMediaMessage.description = desc;
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground);
                wxMediaMessage.thumbData = BitmapUtil.bmpToByteArray(bmp, true);

                //构造一个Req
                mReqMini = new SendMessageToWX.Req();
                mReqMini.transaction = "webpage" + System.currentTimeMillis();
                mReqMini.message = wxMediaMessage;
                mReqMini.scene = SendMessageToWX.Req.WXSceneSession;    // 会话
            }
        }
    }

    public void initShareContent(Match match) {
        if (match == null) {
            LogUtils.e("article is null");
            return;
        }
        //初始化WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = match.shareUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.mediaObject = webpageObject;
        wxMediaMessage.title = match.getShareTitle();
        wxMediaMessage.description = match.getShareTitle();
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground);
        wxMediaMessage.thumbData = BitmapUtil.bmpToByteArray(bmp, true);

        //构造一个Req
        mReq = new SendMessageToWX.Req();
        mReq.transaction = "webpage" + System.currentTimeMillis();
        mReq.message = wxMediaMessage;
        // Null ranks become empty values: dataId 7, a null home rank and an away rank of "3" give
        // "/pages/match/MatchDetail?id=7&h_rank=&a_rank=3".
        String path = "/pages/match/MatchDetail?id=" + match.dataId + "&h_rank=" + (match.homeTeamRank == null ? "" : match.homeTeamRank) + "&a_rank=" + (match.awayTeamRank == null ? "" : match.awayTeamRank);
        LogUtils.e("WXMiniPath:" + path);
        initWXMiniShare(match.shareUrl, match.getShareTitle(), match.getShareTitle(), path);
    }


    /**
     * Only a null title stops the build; webpageUrl is used as given.
     */
    public void initShareContent(String title, String webpageUrl) {
        if (title == null) {
            LogUtils.e("article is null");
            return;
        }
        //初始化WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.mediaObject = webpageObject;
        wxMediaMessage.title = title;
        wxMediaMessage.description = title;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground);
        wxMediaMessage.thumbData = BitmapUtil.bmpToByteArray(bmp, true);

        //构造一个Req
        mReq = new SendMessageToWX.Req();
        mReq.transaction = "webpage" + System.currentTimeMillis();
        mReq.message = wxMediaMessage;
        // Clears the mini-program request before initWXMiniShare, which builds nothing for a null
        // path, so a later shareToWeChat(true) sends nothing.
        mReqMini = null;
        initWXMiniShare(webpageUrl, title, title, null);
    }

    /**
     * Each request keeps a single scene field, and shareToCircle sets mReq to the timeline scene,
     * so the session scene is reset here before every chat send.
     */
    public void shareToWeChat(boolean isMiniProgram) {
        if (!isMiniProgram) {
            LogUtils.e(" checkArgs1 " + mReq.checkArgs());
            mReq.scene = SendMessageToWX.Req.WXSceneSession;//WXSceneSession
            boolean isSend = mIWXAPI.sendReq(mReq);
            LogUtils.e("isSend " + isSend + " checkArgs2 " + mReq.checkArgs());
        } else {
            // With no mini-program request prepared, the call does nothing and logs nothing.
            if (mReqMini != null) {
                mReqMini.scene = SendMessageToWX.Req.WXSceneSession;//WXSceneSession
                boolean isSend = mIWXAPI.sendReq(mReqMini);
                LogUtils.e("isSend " + isSend + "mReqMini checkArgs2 " + mReqMini.checkArgs());
            }
        }
    }

    /**
     * Sends the same webpage request that initShareContent built, switched to the Moments timeline
     * scene.
     */
    public void shareToCircle() {
        mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
        boolean isSend = mIWXAPI.sendReq(mReq);
    }

    /**
     * 发送微博
     */
    public void shareToWeibo(Activity activity,String content) {
        // Empty or null text is ignored and never reaches the SDK.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Only a text object is attached, with no image or webpage object.
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
            TextObject mTextObject = new TextObject();
            mTextObject.text = content;
            weiboMultiMessage.textObject = mTextObject;
        // 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        // 发送请求消息到微博，唤起微博分享界面
        iWeiboShareAPI.sendRequest(activity, request);

    }


    public void share(Activity activity) {


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setTitle("选择分享的平台");
        bottomSheetDialog.show();
    }

    private IWXAPI mIWXAPI;
    private SendMessageToWX.Req mReq;
    private SendMessageToWX.Req mReqMini;

    /**
     * Detaches the WeChat API; ShareBottomSheetDialog calls this on every dismiss.
     */
    public void onDestroy() {
        mIWXAPI.detach();
    }
}
