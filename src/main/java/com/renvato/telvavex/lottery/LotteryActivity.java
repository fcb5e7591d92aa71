/*
 * Hosts a WebFragment declared in the activity_lottery layout and sends back presses to it first,
 * so web history is walked back before the activity closes.
 */
package com.renvato.telvavex.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;

public class LotteryActivity extends BaseActivity {
    WebFragment webFragment;
    public static void start(Context context){
        Intent starter = new Intent(context, LotteryActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        // The fragment is looked up by the id R.id.activity_lottery; the cast throws
        // ClassCastException if that fragment is not a WebFragment.
        webFragment= (WebFragment) getSupportFragmentManager().findFragmentById(R.id.activity_lottery);

    }
    @Override
    public void onBackPressed() {
        // goBack's result decides who handles the press: true keeps the activity open, false falls
        // through to the normal back handling.
        boolean canGoBack = webFragment.goBack();
        if(!canGoBack)
            super.onBackPressed();
    }
}
