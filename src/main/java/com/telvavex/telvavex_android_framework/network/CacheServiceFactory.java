/*
 * Holds cache directory settings for a cache service. CacheServiceConfig carries a Context and an
 * optional cache directory. getDefaultCacheFile fills that directory by picking a base cache
 * location from the storage state and creating an "RxCache" subdirectory beneath it. The outer
 * class only wraps the nested config type.
 */
package com.telvavex.telvavex_android_framework.network;

import android.content.Context;
import android.os.Environment;

import com.telvavex.telvavex_android_framework.utils.FileUtils;

import java.io.File;

/***
 * 缓存服务
 */
public class CacheServiceFactory {


    public static class CacheServiceConfig{
        /**
         * Used only by getDefaultCacheFile to resolve storage locations.
         */
        private Context mContext;
        /**
         * Null when built with the one-argument constructor until setCacheFile or
         * getDefaultCacheFile assigns it.
         */
        private File mCacheFile;

        public CacheServiceConfig(Context context) {
            this.mContext=context;
        }

        public CacheServiceConfig(Context context, File cacheFile) {
            this.mContext=context;
            this.mCacheFile=cacheFile;
        }

        public File getCacheFile() {
            return mCacheFile;
        }

        public void setCacheFile(File cacheFile) {
            this.mCacheFile=cacheFile;
        }

        public File getDefaultCacheFile(){
            // Overwrites any directory set earlier through the constructor or setCacheFile, and
            // makes the directories again on each call.
            this.mCacheFile=provideRxCacheDirectory(getCacheFile(mContext));
            return mCacheFile;
        }

        private File provideRxCacheDirectory(File cacheDir) {
            File cacheDirectory = new File(cacheDir, "RxCache");
            FileUtils.makeDirs(cacheDirectory);
            return cacheDirectory;
        }
        /**
         * 缓存目录
         */
        private File getCacheFile(Context context) {
            File file = null;
            // Mounted external storage wins. A null external cache dir falls back to a
            // package-named directory under the fixed path, and unmounted storage uses the
            // internal cache dir.
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                file = context.getExternalCacheDir();
                //判断当前是否有目录
                if (file == null) {
                    File dir=new File(getCacheFilePath(context));
                    FileUtils.makeDirs(dir);
                    file=dir;
                }
            } else {
                file = context.getCacheDir();
            }
            return file;
        }

        private String getCacheFilePath(Context context) {
            String path = "/mnt/sdcard/" + context.getPackageName();
            return path;
        }
    }




}
