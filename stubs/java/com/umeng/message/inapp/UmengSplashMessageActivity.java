/* Stand-in for the Umeng push SDK 4.2.0: the served AAR (with Umeng common) fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; no push server, so nothing is registered or delivered. */
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launch screen: with no in-app splash message to show, it goes straight on to the main
 * activity path, unless onCustomPretreatment returns true.
 */
public class UmengSplashMessageActivity extends Activity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            String main = InAppMessageManager.getInstance(this).getMainActivityPath();
            if (main != null) {
                startActivity(new Intent().setClassName(this, main));
            }
            finish();
        }
    }

    public boolean onCustomPretreatment() {
        return false;
    }
}
