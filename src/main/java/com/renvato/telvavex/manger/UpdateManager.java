/*
 * Checks for a newer app version, either from a config entity passed in or by querying a remote
 * API filtered on versionCode, and shows a dialog offering the update. Accepting calls
 * downloadAndInstall, which queues a Wi-Fi-only DownloadManager job and registers a receiver for
 * that job's completion. The receiver checks that the downloaded APK has the same package name and
 * signatures as the installed app, then launches the system installer. The static isDownload flag
 * blocks a second download while one is queued, and versions the user skips are stored as keys in
 * the "update" SharedPreferences.
 */
package com.renvato.telvavex.manger;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvato.telvavex.manger.result.UpdateResult;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.setting.ConfigResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class UpdateManager {

    /**
     * Holds one boolean entry per ignored version, keyed by its versionCode as text (version 12
     * gives key "12"); checkUpdate(Context) only tests whether the key exists.
     */
    public static final String UPDATE_PREFERENCES_NAME = "update";

    /**
     * Set when a download is enqueued and cleared only by the completion receiver when the
     * broadcast for that same download id arrives.
     */
    public static boolean isDownload = false;

    private static void downloadAndInstall(final Context context, String url) {
        // Returning early with a toast keeps repeated taps from enqueuing duplicate downloads of
        // the same file.
        if (isDownload) {
            Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "开始后台下载...", Toast.LENGTH_SHORT).show();
        isDownload = true;
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // With Wi-Fi as the only allowed network, on mobile data the job waits in the queue and
        // isDownload stays true until it finishes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setTitle("Telvavex.apk");
        request.setDescription("下载完后请点击打开");

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Telvavex.apk");

        // start download
        final long downloadId = downloadManager.enqueue(request);
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every DownloadManager job, so the captured
        // downloadId is what lets the receiver ignore other downloads.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context _context, Intent _intent) {
                long extraDownloadId = _intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (extraDownloadId == downloadId) {
                    isDownload = false;
                    DownloadManager manager = (DownloadManager) _context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // Looks up this job's row to read where the file was saved; COLUMN_LOCAL_URI
                    // can be null, which is handled as a failed check.
                    Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                            Uri uri = localUri == null ? null : Uri.parse(localUri);
                            // The installer is launched only when the archive passes the signature
                            // check; any other outcome shows the verification-failed toast.
                            if (uri != null && hasAppSignature(_context, uri)) {
                                installApk(_context, uri);
                            } else {
                                Toast.makeText(_context, "安装包校验失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        cursor.close();
                    }
                    // Unregistering after its own download makes the receiver run once, while
                    // broadcasts for other ids leave it registered.
                    _context.unregisterReceiver(this);
                }
            }
        };
        // Registering on the application context lets the receiver outlive the Activity that
        // started the download.
        context.getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Only file URIs pass, because getPackageArchiveInfo needs a filesystem path; a content URI or
     * a missing path returns false.
     */
    private static boolean hasAppSignature(Context context, Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(uri.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Both checks must hold: the archive's package name equals this app's, and
            // Arrays.equals finds the same signatures in the same order.
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void installApk(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context can be the non-Activity one handed
        // to the broadcast receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns 0 when the package lookup fails, and both checkUpdate overloads read 0 as an unknown
     * version.
     */
    private static int getVersion(Context context) {
        int code = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return code;
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network, info is null and the result is false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }


    /**
     * Shows the update dialog when entity.getVersionCode() is above the installed versionCode;
     * isCompel is true when the entity's coercive flag is 0.
     */
    public static void checkUpdate(final Context context, ConfigResult.VersionInfoEntity entity) {
        boolean isWifi = isWifi(context);
        final int versionCode = getVersion(context);
        final boolean isCompel = entity.getCoerciveUpdate() == 0;
        // Stops when the installed version is unknown, or when the device is off Wi-Fi and the
        // flag is 0.
        if (versionCode == 0 || (!isWifi && isCompel)) {
            return;
        }
        Log.e("Update", String.format("versionCode: %d, updateVersionCode: %d",
                versionCode, entity.getCoerciveUpdate()));
        if (entity.getVersionCode() > versionCode) {
            // The positive button gets a null listener here so that a replacement can be set after
            // the dialog is shown; the dialog starts out non-cancelable.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("发现新版本")
                    .setMessage(entity.getDescribe())
                    .setPositiveButton("点击更新", null)
                    .setCancelable(false);
            // Flag 0 adds a Cancel button and makes the dialog cancelable; any other value leaves
            // only the update button, so the dialog cannot be dismissed.
            if (isCompel) {
                dialog.setNegativeButton("取消", null)
                        .setCancelable(true);
            }
            AlertDialog alertDialog = dialog.create();
            alertDialog.setCanceledOnTouchOutside(false);
            // A click listener set on the shown button replaces the default one that dismisses the
            // dialog, so for flags other than 0 the dialog stays open after the download starts.
            alertDialog.setOnShowListener(di ->
                    ((AlertDialog) di).getButton(DialogInterface.BUTTON_POSITIVE)
                            .setOnClickListener(view -> {
                                downloadAndInstall(context, "http://app-download.example/download/app/android/AJingCai.apk");
                                if (isCompel) {
                                    di.dismiss();
                                }
                            }));
            alertDialog.show();
        }
    }

    public static void checkUpdate(final Context context) {
        boolean isWifi = isWifi(context);
        final int versionCode = getVersion(context);

        if (versionCode == 0 && !isWifi) {
            return;
        }

        final SharedPreferences sharedPreferences = context.getSharedPreferences(UPDATE_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Builds the query filter from the installed version; versionCode 12 gives
        // {"versionCode":{"$gt": 12}}.
        String update = String.format("{\"versionCode\":{\"$gt\": %d}}", versionCode);
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // dialog can be built; the error consumer is empty.
        Network.getLeanCloudApi().getUpdate(update)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateResult -> {
                    // Only the first returned entry is offered, in whatever order the server lists
                    // them.
                    if (updateResult.updateList.size() > 0) {
                        UpdateResult.Update u = updateResult.updateList.get(0);
                        // An entry is skipped when its url is empty or when its versionCode was
                        // stored earlier through the ignore button.
                        if (!TextUtils.isEmpty(u.url)
                                && !sharedPreferences.contains(String.valueOf(u.versionCode))) {
                            AlertDialog alertDialog = new AlertDialog.Builder(context)
                                    .setTitle("发现新版本")
                                    .setMessage(u.desc)
                                    .setPositiveButton("更新", (dialogInterface, i) -> {
                                        downloadAndInstall(context, u.url);
                                    })
                                    .setNegativeButton("取消", null)
                                    .setNeutralButton("忽略该版本", (dialogInterface, i) -> {
                                        // Only "ignore" writes the key, so Cancel leaves the
                                        // version to be offered again on the next check.
                                        sharedPreferences.edit()
                                                .putBoolean(String.valueOf(u.versionCode), true)
                                                .apply();
                                    })
                                    .create();
                            alertDialog.show();
                        }
                    }
                }, throwable -> {
                });
    }
}
