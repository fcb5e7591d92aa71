/*
 * Drives a "get verification code" button by requesting a code by phone number or by user token,
 * then disabling the button and counting down 60 seconds on its label. A java.util.Timer ticks
 * once per second on its own thread and posts messages to a Handler, which decrements
 * remainingSeconds and updates the button. The request time and returned verify token are saved in
 * default SharedPreferences, so start() on a recreated screen resumes the remaining cooldown.
 * Callers construct it with a button, call start(), may set a Callback, and call destroy() on
 * teardown.
 */
package com.renvato.telvavex.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.data.UserResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证管理器
 * 使用：
 * VerifyCodeManager verifyCodeManager = new VerifyCodeManager(activity, button);
 * verifyCodeManager.start(savedInstanceState);
 */

public class VerifyCodeManager {

    /**
     * 再次获取验证码间隔时间
     */
    public static final int RETRY_GET_VERIFY_CODE_INTERVAL_S = 60;

    /**
     * 计时
     */
    public static final int WHAT_TIMER_COUNT_DOWN = 1;

    /**
     * 计时完毕
     */
    public static final int WHAT_TIMER_COMPETE = 2;
    private BaseActivity activity;
    private Button btnGetVerifyCode;
    private String name;
    /**
     * When a name is given the constructor prefixes both keys, e.g. "register" gives
     * "register.lastGetVerifyCodeTime", so differently named managers keep separate cooldowns and
     * tokens.
     */
    private String timePreferencesKey = "lastGetVerifyCodeTime";
    private String tokenPreferencesKey = "lastGetVerifyCodeToken";
    /**
     * Token from the latest successful request, or the stored one that start() restores during a
     * cooldown; exposed by getToken().
     */
    private String token;
    /**
     * 是否保存token和倒计时信息
     */
    private boolean isSave = true;
    int remainingSeconds = 0;
    Timer timer;
    private Disposable subscription;
    /**
     * A Handler built without a Looper binds to the thread that constructs the manager, so
     * Timer-thread messages are handled, and the button changed, on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (btnGetVerifyCode != null) {
                if (msg.what == WHAT_TIMER_COUNT_DOWN) {
                    // Pre-decrement means a countdown from 60 first shows "重新获取(59)".
                    btnGetVerifyCode.setText(String.format("重新获取(%d)", --remainingSeconds));
                } else if (msg.what == WHAT_TIMER_COMPETE) {
                    btnGetVerifyCode.setText("获取验证码");
                    btnGetVerifyCode.setEnabled(true);
                }
            }
            return false;
        }
    });
    Callback callback;

    public VerifyCodeManager(BaseActivity activity, Button btnGetVerifyCode) {
        this(activity, btnGetVerifyCode, null);
    }

    public VerifyCodeManager(BaseActivity activity, @NonNull Button btnGetVerifyCode, @Nullable String name) {
        this.activity = activity;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.name = name;
        if (name != null) {
            timePreferencesKey = name + "." + timePreferencesKey;
            tokenPreferencesKey = name + "." + tokenPreferencesKey;
        }
    }

    /**
     * 若距上次获取验证码未超过间隔时间，则继续倒计时。
     */
    public void start(@Nullable Bundle savedInstanceState) {
        start(savedInstanceState, false);
    }

    /**
     * 若距上次获取验证码未超过间隔时间，则继续倒计时；
     * 否则在savedInstanceState为空时可用token获取验证码
     *
     * @param forceLoginByToken  是否强制用token获取验证码
     */
    public void start(@Nullable Bundle savedInstanceState, boolean forceLoginByToken) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        long lastGetVerifyCodeTime = preferences.getLong(timePreferencesKey, 0);
        // 距可再次获取验证码的剩余秒数
        long delta = 60 - (new Date().getTime() - lastGetVerifyCodeTime) / 1000;
        LogUtils.e(String.format("%s, %s", lastGetVerifyCodeTime, delta));
        // Example: a code fetched 30.4 s ago gives delta = 60 - 30 = 30 by integer division, so
        // the button is disabled and counts down 30; with nothing saved the stored time is 0 and
        // delta is far below zero. A negative delta sends a token request only when there is no
        // saved state and forceLoginByToken is true.
        if (delta < 0) {
            if (savedInstanceState == null) {
                if (forceLoginByToken) {
                    getVerifyCodeByToken(User.getCurrentUser().getToken());
                }
            }
        } else {
            // Falls back to "" when no token was stored.
            token = preferences.getString(tokenPreferencesKey, "");
            btnGetVerifyCode.setEnabled(false);
            startTimer((int) delta);
        }
    }

    /**
     * Ticks immediately, then every 1000 ms; once the timer thread reads remainingSeconds at or
     * below zero it cancels the timer and posts WHAT_TIMER_COMPETE to restore the label and
     * re-enable the button.
     */
    private void startTimer(int total) {
        this.remainingSeconds = total;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(WHAT_TIMER_COUNT_DOWN);
                if (remainingSeconds <= 0) {
                    timer.cancel();
                    handler.sendEmptyMessage(WHAT_TIMER_COMPETE);
                }
            }
        }, 0, 1000);
    }

    /**
     * The response is observed on the Android main thread. Success stores the token, starts the
     * full 60-second countdown, saves time and token, then notifies the callback; failure shows an
     * error toast and re-enables the button before calling fail.
     */
    public void getVerifyCode(String phoneNum) {
        btnGetVerifyCode.setEnabled(false);
        // The tag is 1 while this phone request is pending and goes back to null only on success.
        btnGetVerifyCode.setTag(1);
        Map<String, String> body = new HashMap<>();
        body.put("phone_num", phoneNum);
        // Only the newest request is held here, so destroy() disposes that one.
        subscription = Network.getTelvaVexApi().getVerifyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            activity.dismissProgressDialog();
                            token = result.data.verifyToken;
                            startTimer(RETRY_GET_VERIFY_CODE_INTERVAL_S);
                            saveLastTimeAndToken(token);
                            btnGetVerifyCode.setTag(null);
                            if (callback != null) {
                                callback.success(result);
                            }
                        }
                        , e -> {
                            LogUtils.e(e);
                            activity.dismissProgressDialog();
                            activity.showErrorToast(e);
                            btnGetVerifyCode.setEnabled(true);
                            if (callback != null) {
                                callback.fail(e);
                            }

                        });
    }


    /**
     * 用token获取验证码，不需要手机号
     */
    public void getVerifyCodeByToken(String userToken) {
        // Same flow as getVerifyCode, but the body carries the user token, the tag is set to ""
        // and never cleared; start() calls this when forced after the cooldown has passed.
        btnGetVerifyCode.setEnabled(false);
        btnGetVerifyCode.setTag("");
        Map<String, String> body = new HashMap<>();
        body.put("token", userToken);
        subscription = Network.getTelvaVexApi().getVerifyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            activity.dismissProgressDialog();
                            token = result.data.verifyToken;
                            startTimer(RETRY_GET_VERIFY_CODE_INTERVAL_S);
                            saveLastTimeAndToken(token);
                            if (callback != null) {
                                callback.success(result);
                            }
                        }
                        , e -> {
                            LogUtils.e(e);
                            activity.dismissProgressDialog();
                            activity.showErrorToast(e);
                            btnGetVerifyCode.setEnabled(true);
                            if (callback != null) {
                                callback.fail(e);
                            }
                        }
                );
    }

    /**
     * 保存获取验证码的时间和token
     */
    public void saveLastTimeAndToken(String verifyToken) {
        // After setSave(false) nothing is written, so a later start() finds no recent request and
        // resumes no countdown.
        if (isSave) {
            long lastGetVerifyCodeTime = new Date().getTime();
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putLong(timePreferencesKey, lastGetVerifyCodeTime)
                    .putString(tokenPreferencesKey, verifyToken)
                    .apply();
        }
    }

    /**
     * Stops the ticks and disposes the in-flight request so no later response touches the button
     * or activity.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public String getToken() {
        return token;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * success gets the parsed response after the countdown started and the token was saved; fail
     * gets the error after the button is re-enabled.
     */
    interface Callback {
        void success(UserResult result);

        void fail(Throwable t);
    }
}
