/*
 * Hosts LoginFragment in the multi-step layout and listens on the EventBus for UpdateUserEvent,
 * finishing once User.getCurrentUser returns a user.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.user.event.UpdateUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The sign-in page on its own screen; it closes once a user is signed in.
 */
public class LoginActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_step);
        setTitle("登录");
        // On recreation the fragment manager restores LoginFragment itself; replacing it here
        // would swap in a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.root, new LoginFragment()).commit();
        }
        // Registered from onCreate to onDestroy, so an event that arrives while the screen is in
        // the background is still handled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateUserEvent event) {
        // An update event with no signed-in user leaves the page open.
        if (User.getCurrentUser() != null) {
            finish();
        }
    }
}
