package com.renvato.telvavex.push;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the screen where the app may be allowed to start by itself, so push still
 * arrives after a reboot or when the app is not running.
 */
public class BootPermissionGuide {

    /**
     * The vendor's app-launch managers, newest first: the first one installed is opened.
     */
    private static final ComponentName[] HUAWEI_LAUNCH_SETTINGS = {
            new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"),
    };

    /**
     * Opens the vendor's app-launch settings when the device has them, else the app's page in the
     * system settings. Does nothing without an activity.
     */
    public void goToHuaWeiSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        for (ComponentName component : HUAWEI_LAUNCH_SETTINGS) {
            Intent intent = new Intent().setComponent(component);
            if (intent.resolveActivity(activity.getPackageManager()) != null && start(activity, intent)) {
                return;
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (!start(activity, details)) {
            start(activity, new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            // The vendor screen may exist but not be exported to other apps.
            return false;
        }
    }
}
