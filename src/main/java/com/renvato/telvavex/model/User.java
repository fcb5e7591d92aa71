package com.renvato.telvavex.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvato.telvavex.BuildConfig;
import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.user.data.UserResult;
import com.telvavex.telvavex_android_framework.utils.AexUtils;
import com.telvavex.telvavex_android_framework.utils.ModuleStorage;

/**
 * The signed-in user, kept across restarts in the application's default SharedPreferences: the
 * user as JSON under "user", the session token under "token", and the session cookies under
 * "cookies", encrypted with the passphrase stored under "analysisTag" (the framework and the
 * lottery module read those three through ModuleStorage).
 */
public class User {
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_COOKIES = "cookies";
    private static final String KEY_ANALYSIS_TAG = "analysisTag";

    private static User sCurrentUser;

    private String token;
    private String userId;
    private String username;
    private String nickname;
    private String phoneNum;
    private int walletAmount;
    private int distAmount;

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance());
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static User getCurrentUser() {
        if (sCurrentUser == null) {
            String json = getPreferences().getString(KEY_USER, null);
            if (json != null) {
                sCurrentUser = new Gson().fromJson(json, User.class);
            }
        }
        return sCurrentUser;
    }

    public static String getUserToken() {
        User user = getCurrentUser();
        return user == null ? null : user.token;
    }

    /**
     * The session cookies as one "name=value;name=value" string; "" when there are none.
     */
    public static String getCookies() {
        String cookies = ModuleStorage.getCookies(TelvaVexApplication.getInstance());
        return cookies == null ? "" : cookies;
    }

    public static void changeCurrentUser(UserResult.Data data) {
        changeCurrentUser(data, data.phoneNum);
    }

    /**
     * Makes data the signed-in user and saves it. A token or phone number that data lacks is kept
     * from the current user, and so is the nickname saved for the same user id.
     */
    public static void changeCurrentUser(UserResult.Data data, String phone) {
        User old = getCurrentUser();
        User user = new User();
        user.token = data.key != null || old == null ? data.key : old.token;
        user.userId = data.userid;
        user.username = data.username;
        user.nickname = old != null && TextUtils.equals(old.userId, data.userid) ? old.nickname : null;
        user.phoneNum = phone != null || old == null ? phone : old.phoneNum;
        user.walletAmount = data.walletAmount;
        user.distAmount = data.distAmount;
        SharedPreferences.Editor editor = getPreferences().edit()
                .putString(KEY_USER, new Gson().toJson(user))
                .putString(KEY_TOKEN, user.token);
        if (data.cookies != null) {
            editor.putString(KEY_ANALYSIS_TAG, BuildConfig.analysisTag)
                    .putString(KEY_COOKIES, AexUtils.encrypt(BuildConfig.analysisTag, data.cookies.toCookieString()));
        }
        editor.apply();
        sCurrentUser = user;
    }

    public static void logOut() {
        sCurrentUser = null;
        getPreferences().edit()
                .remove(KEY_USER)
                .remove(KEY_TOKEN)
                .remove(KEY_COOKIES)
                .remove(KEY_ANALYSIS_TAG)
                .apply();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The nickname saved on this device, else the server's user name, else the masked phone
     * number.
     */
    public String getNickname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return TextUtils.isEmpty(username) ? getHidePhoneNum() : username;
    }

    public void saveNickname(String nickname) {
        this.nickname = nickname;
        getPreferences().edit().putString(KEY_USER, new Gson().toJson(this)).apply();
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * An 11-digit phone number with its middle four digits masked, e.g. 138****0000; any other
     * value as it is.
     */
    public String getHidePhoneNum() {
        if (phoneNum == null || phoneNum.length() != 11) {
            return phoneNum;
        }
        return phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
    }

    public int getWalletAmount() {
        return walletAmount;
    }

    public int getDistAmount() {
        return distAmount;
    }
}
