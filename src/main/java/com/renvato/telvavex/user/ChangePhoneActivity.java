/*
 * Hosts the three-step phone number change flow. Each step fragment advances it through nextPage,
 * and the page order is the order initFragments adds them.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChangePhoneActivity extends MultiStepActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, ChangePhoneActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHomeUpEnabled(true);
		setTitle("更换手机号");
	}

	@Override
	protected void initFragments() {
		// Order matters: ChangePhoneStep2Fragment reads index 2 of the fragment list as the
		// third-step fragment.
		addFragment(new ChangePhoneStep1Fragment());
		addFragment(new ChangePhoneStep2Fragment());
		addFragment(new ChangePhoneStep3Fragment());
	}
}
