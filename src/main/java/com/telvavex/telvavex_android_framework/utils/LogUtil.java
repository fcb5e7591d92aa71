/*
 * Sends debug and error messages to android.util.Log only while the static DEBUG flag is true; the
 * one-argument overloads log under TAG.
 */
package com.telvavex.telvavex_android_framework.utils;

import android.util.Log;

/**
 * Log日志帮助类
 */
public class LogUtil {
	public static final String TAG = "Aijingcaicaicai";
	public static boolean DEBUG = true;

	public static void debug(String tag, String msg) {
		if (DEBUG)
			Log.d(tag, msg);
	}

	public static void debug(String msg) {
		if (DEBUG)
			Log.d(TAG, msg);
	}

	public static void error(String tag, String msg) {
		if (DEBUG)
			Log.e(tag, msg);
	}

	public static void error(String msg) {
		if (DEBUG)
			Log.e(TAG, msg);
	}
}
