/*
 * Shows a QR code for the signed-in user's invite link and lets the user save a share image to
 * external storage. onCreate builds the code on a worker thread, shows it through Glide and also
 * places it in an off-screen layout, needSaveView. Tapping save checks the write permission on
 * Android 6.0 and later, then renders needSaveView to a bitmap and writes it as a timestamped PNG
 * in the Download folder, followed by a media-scan broadcast. A denied permission leads to the
 * settings dialog or a toast, and onRequestPermissionsResult resumes the save once the permission
 * is granted.
 */
package com.renvato.telvavex.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.ui.RadiusTextView;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.QRCodeUtil;
import com.renvato.telvavex.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class TwoBarCodesShareActivity extends BaseActivity {

    @Bind(R.id.iv_two_bar_codes)
    ImageView ivTwoBarCodes;
    @Bind(R.id.tv_save_codes)
    RadiusTextView tvSaveCodes;
    /**
     * Inflated but never attached to a window, so getViewBitmap must measure and lay it out by
     * hand before drawing.
     */
    private View needSaveView;
    /**
     * Written on the worker thread and read on the UI thread; onDestroy recycles it and sets it to
     * null. saveImg(Bitmap) does nothing while it is null.
     */
    private Bitmap twoBarBitmap;
    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    private static final int permissionsRequestCode = 100;

    /**
     * Takes no extras; the invite link is built from the current user in onCreate.
     */
    public static void star(Context context) {
        Intent intent = new Intent(context, TwoBarCodesShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no user it finishes and returns before setContentView, so no views are bound and no
        // QR is built.
        if (User.getCurrentUser() == null) {
            finish();
            showToast("请重新登录");
            return;
        }
        setContentView(R.layout.activity_two_bar_codes_share);
        ButterKnife.bind(this);
        // Zero elevation removes the action bar's shadow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

        String url = "https://share.sample-site.example/static/saleperson/index.html#/invite/"
                + User.getCurrentUser().getUserId();

        setTitle("二维码分享");

        needSaveView = View.inflate(this, R.layout.layout_commit_view, null);


        new Thread(() -> {
            // The code is rendered at 216 by 216 pixels.
            twoBarBitmap = QRCodeUtil.createQRCodeBitmap(url, 216, 216);
            if (twoBarBitmap == null) {
                return;
            }
            runOnUiThread(() -> {
                // The activity may have been destroyed meanwhile: onDestroy unbinds the image view
                // and recycles the bitmap, so either check stops the update.
                if (ivTwoBarCodes == null || twoBarBitmap == null || twoBarBitmap.isRecycled()) {
                    return;
                }
                ByteArrayOutputStream saos = new ByteArrayOutputStream();
                // The bitmap is turned into PNG bytes so Glide can load it from a byte array; PNG
                // is lossless, so the quality value of 100 has no effect.
                twoBarBitmap.compress(Bitmap.CompressFormat.PNG, 100, saos);
                byte[] buf = saos.toByteArray();
                Glide.with(this).load(buf).into(ivTwoBarCodes);

                // This local shadows the field and refers to the copy inside needSaveView, which
                // gets the same bitmap directly.
                ImageView ivTwoBarCodes = (ImageView) needSaveView.findViewById(R.id.iv_two_bar_codes);
                ivTwoBarCodes.setImageBitmap(twoBarBitmap);
            });
        }).start();


    }

    /**
     * With an UNSPECIFIED spec the view takes its natural size. The bitmap is as wide as the
     * screen and as tall as the view, and the canvas shift centres the view: on a 1080 px screen
     * with a 600 px view, the shift is 540 - 300 = 240. The background colour is filled before the
     * view is drawn.
     */
    public Bitmap getViewBitmap(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
        v.layout(0, 0, ScreenUtils.getScreenWidth(this), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(ScreenUtils.getScreenWidth(this),
                v.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas();
        c.setBitmap(b);
        c.translate(ScreenUtils.getScreenWidth(this) / 2 - v.getMeasuredWidth() / 2, 0);
        c.drawColor(Color.parseColor("#EE4848"));
        v.draw(c);
        return b;
    }

    private void saveImg(Bitmap bitmap) {
        // A save before the QR bitmap exists writes nothing and sends no broadcast.
        if (twoBarBitmap != null) {
            File appDir = new File(Environment.getExternalStorageDirectory(), "Download");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The timestamp has one-second resolution, written as 14 digits for year, month, day,
            // hour, minute and second.
            String fileName = "Telvavex_" + DateUtils.formatDateString(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss") + ".png";
            LogUtils.e(fileName);
            //保存图片后发送广播通知更新数据库
            File file = new File(appDir, fileName);
            // Two saves in the same second produce the same name; the second one writes nothing
            // but still sends the scan broadcast.
            if (!file.exists()) {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    showToast("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败" + e.getMessage());
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // This recycles the rendered bitmap passed in, not twoBarBitmap, so the QR
                    // code stays usable for later saves.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

            // The scan broadcast asks the media scanner to index the new file so galleries can
            // find it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (twoBarBitmap != null && !twoBarBitmap.isRecycled()) {
            twoBarBitmap.recycle();
        }
        twoBarBitmap = null;
    }

    @OnClick(R.id.tv_save_codes)
    public void onViewClicked() {
        saveImg();
    }

    public void saveImg() {
        // Runtime permission checks apply only from Android 6.0; older versions save at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // A true rationale means the user has already refused once, so the settings dialog
                // is shown instead of a new request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showSettingsDialog();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            permissionsRequestCode);
                }
            } else {
                saveImg(getViewBitmap(needSaveView));
            }
        } else {
            saveImg(getViewBitmap(needSaveView));
        }
    }

    private void showSettingsDialog() {
        // The negative button and cancelling the dialog both end the same way, with the same
        // failure toast.
        new AlertDialog.Builder(this)
                .setMessage("获取相关权限失败，导致此操作无法正常使用，需要到设置页面手动授权")
                .setPositiveButton("去授权", (dialog, which) -> {
                    //跳转到应用设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's name opens its own details page in the
                    // system settings.
                    intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(intent);

                })
                .setNegativeButton("取消", (dialog, which) -> {
                    showToast("保存失败，请开启相关权限");
                })
                .setOnCancelListener(dialog -> {
                    showToast("保存失败，请开启相关权限");
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionsRequestCode: {
                // Each result is handled on its own; this request asks for one permission only, so
                // at most one branch runs.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        saveImg(getViewBitmap(needSaveView));
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // Denied for good ("don't ask again"): only the settings page can grant it.
                        showSettingsDialog();
                    } else {
                        // Denied, but the system can still ask again, so only a toast is shown.
                        showToast("保存失败，请开启相关权限");
                    }
                }
            }
        }
    }
}
