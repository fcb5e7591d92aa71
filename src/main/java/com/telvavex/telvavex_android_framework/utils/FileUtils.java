/*
 * Saves and loads text files under the app's cache directory; both resolve the name against
 * getCacheDir, so a name saved is read back from the same file.
 */
package com.telvavex.telvavex_android_framework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
	public static void save(Context c, String fileName, String data) throws IOException {
		if(!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(data)) {
			File file = new File(c.getCacheDir(), fileName);
			file.createNewFile();
			// createNewFile does nothing when the file exists, and append false truncates it, so
			// each save replaces the old content.
			FileWriter writer = new FileWriter(file, false);
			try {
				writer.write(data);
			} finally {
				writer.close();
			}
		}else {
			LogUtils.e(new Throwable("filename is null or content is null"));
		}
	}
	public static String load(Context c, String fileName) throws IOException {
		if(!TextUtils.isEmpty(fileName)) {
			File file = new File(c.getCacheDir(), fileName);
			// Creating the file first makes a missing file load as "" instead of throwing.
			file.createNewFile();
			InputStreamReader fileReader = new InputStreamReader(new FileInputStream(file));
			BufferedReader reader = new BufferedReader(fileReader);
			try {
				StringBuilder buffer = new StringBuilder();
				String line;
				while((line = reader.readLine()) != null) {
					// readLine strips line endings and none are added back, so lines a and b load
					// as ab.
					buffer.append(line);
				}
				return buffer.toString();
			} finally {
				reader.close();
			}
		}
		LogUtils.e(new Throwable("filename is null"));
		return "";
	}

	public static File makeDirs(File path) {
		if(!path.exists()) {
			path.mkdirs();
		}
		return path;
	}
}
