/*
 * Reads the stored cookies and token from the default SharedPreferences; getCookies uses the
 * "analysisTag" value as the passphrase to decrypt the "cookies" value, and an empty tag gives "".
 */
package com.telvavex.telvavex_android_framework.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class ModuleStorage {

    private static String testCookies = "ia=\"2|1:0|10:1511148895|2:ia|4:MA==|SIGNATURE_PLACEHOLDER\";rl=\"2|1:0|10:1511148895|2:rl|4:MA==|SIGNATURE_PLACEHOLDER\";userid=\"2|1:0|10:1511148895|6:userid|32:USERID_PLACEHOLDER|SIGNATURE_PLACEHOLDER\";user=\"2|1:0|10:1511148895|4:user|16:MTAwMDAwMDAwMDA=|SIGNATURE_PLACEHOLDER\";u_name=10000000000";


    public static String getCookies(Context context) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getString("analysisTag", "").isEmpty()) {
            return "";
        }else {
            // AexUtils.decrypt returns null when decryption fails and gives back "" when no
            // cookies are stored.
            String aa = AexUtils.decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("analysisTag", ""), PreferenceManager.getDefaultSharedPreferences(context).getString("cookies", ""));
            return aa;
        }
    }

    public static String getUserToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("token", "");
    }
}
