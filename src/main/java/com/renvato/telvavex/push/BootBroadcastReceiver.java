/*
 * Receiver that ignores every broadcast it gets, because onReceive has an empty body.
 */
package com.renvato.telvavex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
