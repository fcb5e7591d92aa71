/*
 * Stores and reads values in the private preferences file FILE_NAME. saveData and getData choose a
 * typed put or get from the value's simple class name, while saveObject and getObject keep any
 * object as a Gson JSON string under its key. Every write uses commit, which writes before
 * returning.
 */
package com.telvavex.telvavex_android_framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Data storage tool
 * support basic data type and JavaBeans
 */
public class SharedPreferencesUtil {
	
	private static final String FILE_NAME = "save_file_name";

	public static void clearAllData(Context context) {
		// clear removes every key in this file only, not the default preferences that
		// ModuleStorage reads.
		context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}

	public static void saveData(Context context, String cacheName, Object cacheObject) {

		// A value of a type other than the five below is not stored, yet commit still runs; a null
		// value throws here at getClass.
		String type = cacheObject.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if ("Integer".equals(type)) {
			editor.putInt(cacheName, (Integer) cacheObject);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(cacheName, (Boolean) cacheObject);
		} else if ("String".equals(type)) {
			editor.putString(cacheName, (String) cacheObject);
		} else if ("Float".equals(type)) {
			editor.putFloat(cacheName, (Float) cacheObject);
		} else if ("Long".equals(type)) {
			editor.putLong(cacheName, (Long) cacheObject);
		}
		editor.commit();
	}

	public static void saveObject(Context context, String objName, Object cacheObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		Gson gs = new Gson();
		editor.putString(objName, gs.toJson(cacheObject));
		editor.commit();
	}

	public static <T> T getObject(Context context, String objName, Class<T> genericType) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		String defValue = "";
		String jsonValue = sp.getString(objName, defValue);
		Gson gson = new Gson();
		// A missing key yields "", which Gson turns into null.
		return gson.fromJson(jsonValue, genericType);
	}

	public static Object getData(Context context, String cacheName, Object defaultValue) {
		
		// The default's runtime class picks the getter, so a long needs a Long default such as 0L;
		// other types return null.
		String type = defaultValue.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		if ("Integer".equals(type)) {
			return sp.getInt(cacheName, (Integer) defaultValue);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(cacheName, (Boolean) defaultValue);
		} else if ("String".equals(type)) {
			return sp.getString(cacheName, (String) defaultValue);
		} else if ("Float".equals(type)) {
			return sp.getFloat(cacheName, (Float) defaultValue);
		} else if ("Long".equals(type)) {
			return sp.getLong(cacheName, (Long) defaultValue);
		}
		return null;
	}
}
