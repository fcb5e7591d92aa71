/*
 * Splash screen built on the Umeng in-app message activity: before delegating to the base
 * pretreatment it switches SDK debug mode off and registers MainActivity as the page a clicked
 * push returns to.
 */
package com.renvato.telvavex.push;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

/**
 * 自定义开屏页，需要处理一些属性
 */
public class WelcomeActivity extends UmengSplashMessageActivity {

    @Override
    public boolean onCustomPretreatment() {
        InAppMessageManager inAppMessageManager = InAppMessageManager.getInstance(this);
        //正式环境请把SDK的调试开关关闭
        inAppMessageManager.setInAppMsgDebugMode(false);
        //setMainActivityPath用于开发者设置自定义启动页，推送消息点击后能够回到自定义的主页面
        inAppMessageManager.setMainActivityPath("com.renvato.telvavex.MainActivity");
        return super.onCustomPretreatment();
    }

}
