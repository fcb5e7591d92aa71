/*
 * Resolves directories for on-disk caching: getCacheFile picks a base cache directory from the
 * external storage state, and provideRxCacheDirectory creates an "RxCache" subdirectory under a
 * given base.
 */
package com.telvavex.telvavex_android_framework.network;

import android.content.Context;
import android.os.Environment;

import com.telvavex.telvavex_android_framework.utils.FileUtils;

import java.io.File;

public class CacheConfig {
    public static File provideRxCacheDirectory(File cacheDir) {
        File cacheDirectory = new File(cacheDir, "RxCache");
        // The directory is created if absent before it is returned, so callers get a path ready to
        // write into.
        FileUtils.makeDirs(cacheDirectory);
        return cacheDirectory;
    }
    /**
     * 缓存目录
     */
    public static File getCacheFile(Context context) {
        File file = null;
        // When external storage is mounted, the app's external cache directory is preferred;
        // otherwise the Context's internal cache directory is used.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            file = context.getExternalCacheDir();
            //判断当前是否有目录
            if (file == null) {
                // getExternalCacheDir can return null even while storage is mounted; then a
                // directory named after the package under the fixed path is created instead, e.g.
                // "/mnt/sdcard/com.example.app".
                File dir=new File(getCacheFilePath(context));
                FileUtils.makeDirs(dir);
                file=dir;
            }
        } else {
            file = context.getCacheDir();
        }
        return file;
    }

    public static String getCacheFilePath(Context context) {
        String path = "/mnt/sdcard/" + context.getPackageName();
        return path;
    }
}
