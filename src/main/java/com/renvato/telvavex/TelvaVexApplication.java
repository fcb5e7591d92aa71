/*
 * Acts as the process-wide entry point: it sets up the app's SDKs once at startup and exposes the
 * single Application instance. attachBaseContext installs MultiDex and creates the framework
 * AppDelegate. onCreate then stores the static instance, configures logging and routing, and
 * starts crash reporting, analytics and several push services, all using the channel read from the
 * APK. It also registers the WeChat API and only after that forwards onCreate to the delegate.
 * Custom push messages are parsed and cached per user in shared preferences.
 */
package com.renvato.telvavex;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppDelegate;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.network.HttpProtocol;
import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.telvavex.telvavex_android_framework.utils.SharedPreferencesUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$buyinglottery;
import com.apkfuns.logutils.LogUtils;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.CustomMessage;
import com.renvato.telvavex.push.PushActivity;
import com.renvato.telvavex.push.PushServiceHandler;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;
import com.pingplusplus.android.PingppLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * Application
 */
public class TelvaVexApplication extends MultiDexApplication implements App {
    /**
     * Framework delegate that receives this application's attachBaseContext, onCreate and
     * onTerminate calls; attachBaseContext always creates it as an AppDelegate, which
     * getAppComponent relies on when it casts it back.
     */
    private AppLifeCycles mAppDelegate;
    /**
     * Set at the start of onCreate; getInstance and getApplication both return null before that
     * point.
     */
    static TelvaVexApplication sInstance;
    public static final String TAG = "com.renvato.telvavex";
    /**
     * WeChat API handle that registerWX creates during onCreate; it is null before then.
     */
    public IWXAPI mIWXAPI;

    /**
     * Key pair used for the MiPushRegistar registration at the end of initUPush.
     */
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext, before classes from secondary dex files are
        // loaded, so it comes before the delegate setup.
        MultiDex.install(this);
        // Created at most once; a repeated call reuses the existing delegate.
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK setup, so getInstance returns this object for the rest of
        // onCreate.
        sInstance = this;

        // Static flag on HttpProtocol that is true only when the device runs below API 21
        // (Lollipop).
        HttpProtocol.sdk_version_small_than_LOLLIPOP = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
        // LogUtils output is on only for a build type named "preview"; with BUILD_TYPE "release"
        // it stays off, which also silences the event log in AnalyticsManager.
        LogUtils.configAllowLog = BuildConfig.BUILD_TYPE.equals("preview");
        //init ARouter
        ARouter.init(this);
        // The lottery module's routes, which the build's route scan would otherwise load.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$buyinglottery());


        PingppLog.DEBUG = BuildConfig.DEBUG;

        //初始化AVOSCloud
        AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY");

        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
        // Notifications from PushService, whether received by default or on the "public" channel,
        // open PushActivity.
        PushService.setDefaultPushCallback(this, PushActivity.class);
        PushService.subscribe(this, "public", PushActivity.class);
        LogUtil.DEBUG = BuildConfig.DEBUG;

        //获取美团网渠道
        String channel = WalleChannelReader.getChannel(this);
        //初始化友盟
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APP_KEY", channel);
        // The same channel string goes to MobclickAgent, UMConfigure and TCAgent so that all three
        // attribute installs to one channel; the log line below prints it next to the channel the
        // analytics config reports, so the two can be compared.
        MobclickAgent.startWithConfigure(config);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);
        LogUtil.error("TelvaVexApplication", "美团渠道:"+channel+" 友盟渠道："+AnalyticsConfig.getChannel(this));

        initUPush();
        registerWX();

        //初始化talkingData
        TCAgent.LOG_ON = BuildConfig.DEBUG;
        // App ID: 在TalkingData创建应用后，进入数据报表页中，在“系统设置”-“编辑应用”页面里查看App ID。
        // 渠道 ID: 是渠道标识符，可通过不同渠道单独追踪数据。
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", channel);
        TCAgent.setReportUncaughtExceptions(true);

        // The delegate's onCreate runs last, after every SDK above has been initialised.
        if (mAppDelegate != null) {
            this.mAppDelegate.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            this.mAppDelegate.onTerminate(this);
        }
    }

    private void initMIPush() {
        if (shouldInit()) {
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
        }
        final Context context = this;
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(context, newLogger);
    }

    /**
     * Registers the device with PushAgent and installs three hooks: a register callback that only
     * logs the token or the error, a click handler that passes the opened message to
     * PushServiceHandler, and a message handler that logs notification titles and caches custom
     * messages. It ends by registering the vendor push channels.
     */
    private void initUPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("友盟 "+s);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("友盟 "+s+" "+s1);
            }
        });
        mPushAgent.setNotificationClickHandler(new UHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                new PushServiceHandler().onMessage(context, uMessage);
            }
        });
        mPushAgent.setMessageHandler(new UmengMessageHandler(){
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only logs the title; the notification itself is still built by the default
                // handler.
                LogUtils.e("UmengMessageHandler getNotification"+msg.title);
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                // The work is posted to the main looper, so the click tracking and the preference
                // writes run on the main thread, whatever thread the SDK calls this method on.
                new Handler(getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        //友盟消息打开统计
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(uMessage);
                        LogUtils.e("UmengMessageHandler dealWithNotificationMessage"+ uMessage.custom);
                        // Nothing is cached when the custom payload is null or empty, when Gson
                        // yields null, or when no user is logged in.
                        if (uMessage != null&&uMessage.custom!=null&&!uMessage.custom.isEmpty()) {
                            CustomMessage customMessage = new Gson().fromJson(uMessage.custom, CustomMessage.class);
                            if(customMessage!=null&&User.getCurrentUser()!=null){
                                // Each field is stored under a key prefixed with the current user
                                // id, so user id 42 gives "42_CustomMessage_count"; a missing
                                // count is stored as 0, while the other three fields are saved as
                                // they are.
                                SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_count", customMessage.getCount()==null?0:customMessage.getCount());
                                SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_img_url", customMessage.getImg_url());
                                SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_activity", customMessage.getActivity());
                                SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_expire_time", customMessage.getExpire_time());
                            }
                        }
                    }
                });
            }
        });

        MiPushRegistar.register(this, APP_ID, APP_KEY); // 初始化小米辅助推送
        HuaWeiRegister.register(this); // 接入华为推送
        MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY"); // 接入魅族推送
    }

    /**
     * Returns true only if some running process has this process's pid and a name equal to the
     * package name, meaning the code is running in the app's main process.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static TelvaVexApplication getInstance(){
        return sInstance;
    }

    private void registerWX() {
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The cast holds because attachBaseContext creates mAppDelegate as an AppDelegate; a call made
     * before attachBaseContext would find the delegate null.
     */
    @Override
    public AppComponent getAppComponent() {
        return ((AppDelegate)mAppDelegate).getAppComponent();
    }

    @Override
    public Application getApplication() {
        return sInstance;
    }
}
