/*
 * Reuses the registration flow's first step to bind a phone number after a third-party login,
 * passing it the event received in the launch intent.
 */
package com.renvato.telvavex.thirdParty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.user.MultiStepActivity;
import com.renvato.telvavex.user.RegisterFragment1;

public class BindingPhoneActivity extends MultiStepActivity {
    public static final String EXTRA_EVENT = "event";

    ThirdPartyEvent thirdPartyEvent;

    public static void start(Context context, ThirdPartyEvent event) {
        Intent starter = new Intent(context, BindingPhoneActivity.class);
        starter.putExtra(EXTRA_EVENT, event);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set if the base onCreate triggers
        // initFragments. A launch without the extra leaves it null.
        thirdPartyEvent = getIntent().getParcelableExtra(EXTRA_EVENT);
        super.onCreate(savedInstanceState);
        setHomeUpEnabled(true);
        setTitle("绑定手机号");
    }

    @Override
    protected void initFragments() {
        addFragment(RegisterFragment1.newInstance(thirdPartyEvent));
    }
}
