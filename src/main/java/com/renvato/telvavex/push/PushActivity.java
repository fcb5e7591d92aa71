package com.renvato.telvavex.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.MainActivity;

/**
 * Opened by a tapped LeanCloud push notification: goes on to the main screen.
 */
public class PushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
