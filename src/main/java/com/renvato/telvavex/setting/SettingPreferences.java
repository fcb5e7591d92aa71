/*
 * Keeps small app settings in the default shared preferences: three counters that start at zero
 * and are only ever raised by one, a one-way first-article flag and a lottery switch. The counters
 * go through getPreferences and the flags through a caller-supplied context. Both reach the same
 * default file for this app.
 */
package com.renvato.telvavex.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvato.telvavex.TelvaVexApplication;

public class SettingPreferences {
    public static final String KEY_LOTTERY_OPEN = "lottery";
    public static final String KEY_IGNORE_NUM = "ignore_num";
    public static final String KEY_IGNORE_LOTTERY_NUM = "ignore_lottery_num";
    public static final String KEY_IGNORE_LOTTERY_RECHARGE_NUM = "ignore_lottery_recharge_num";
    public static final int MAX_IGNORE_NUM = 5;

    /**
     * Uses the application instance, so the counters can be read or raised without a context
     * argument.
     */
    static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance());
    }

    public static int getIgnoreNum() {
        return getPreferences().getInt(KEY_IGNORE_NUM, 0);
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a
     * getIgnoreNum right after this call already sees the new count; a missing key turns from 0
     * into 1.
     */
    public static void increaseIgnoreNum() {
        int ignoreNum = getIgnoreNum();
        getPreferences().edit().putInt(KEY_IGNORE_NUM, ignoreNum + 1).apply();
    }

    public static int getIgnoreLotteryNum() {
        return getPreferences().getInt(KEY_IGNORE_LOTTERY_NUM, 0);
    }

    public static void increaseIgnoreLotteryNum() {
        int ignoreNum = getIgnoreLotteryNum();
        getPreferences().edit().putInt(KEY_IGNORE_LOTTERY_NUM, ignoreNum + 1).apply();
    }

    public static int getIgnoreLotteryRechargeNum() {
        return getPreferences().getInt(KEY_IGNORE_LOTTERY_RECHARGE_NUM, 0);
    }

    public static void increaseIgnoreLotteryRechargeNum() {
        int ignoreNum = getIgnoreLotteryRechargeNum();
        getPreferences().edit().putInt(KEY_IGNORE_LOTTERY_RECHARGE_NUM, ignoreNum + 1).apply();
    }
    /**
     * Stays false until saveArticleFirst runs, and no method here sets it back to false.
     */
    public static boolean getArticleFirst(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("articleFirst",false);
    }

    public static void saveArticleFirst(Context ctx) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("articleFirst", true).apply();
    }
    public static boolean getLotteryOpen(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(KEY_LOTTERY_OPEN ,false);
    }

    public static void setLotteryOpen(Context ctx,boolean b) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(KEY_LOTTERY_OPEN, b).apply();
    }
}
