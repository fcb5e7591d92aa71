/*
 * Shows a web page in a fragment, taking the title and URL through AutoBundle. The fields are
 * bound from the Intent on first creation, or from the saved state after the activity is
 * recreated. They are packed again on save and then read by setup.
 */
package com.renvato.telvavex;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.framework.BaseFragmentActivity;
import com.yatatsu.autobundle.AutoBundle;
import com.yatatsu.autobundle.AutoBundleField;

public class WebViewActivity extends BaseFragmentActivity{

    @AutoBundleField
    String mTitle;
    @AutoBundleField
    String mUrl;

    /**
     * Optional, so it stays 0 when absent.
     */
    @AutoBundleField(required = false)
    int mTag;

    @Override
    protected void onCreate( @Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setup, which reads mTitle and mUrl.
        if (savedInstanceState == null) {
            AutoBundle.bind(this, getIntent());
        } else {
            AutoBundle.bind(this, savedInstanceState);
        }
        setup();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoBundle.pack(this, outState);
    }

    private void setup(){
        setContentView(R.layout.activity_fragment);
        setTitle(mTitle);
        loadRootFragment(R.id.fl_container, WebViewWithCookieFragment.getInstance(mUrl));
    }
}
