/*
 * Shows the launcher layout and logs the Intent that started the activity, with no further work or
 * navigation.
 */
package com.renvato.telvavex;

import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.BaseActivity;

public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        LogUtils.e(getIntent());
    }
}
