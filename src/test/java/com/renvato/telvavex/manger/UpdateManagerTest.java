/*
 * Tests the two update paths of UpdateManager. checkUpdate with only an activity raises a dialog
 * whose positive button reads UPDATE. checkUpdate with a config VersionInfoEntity raises one whose
 * positive button reads CONFIG_UPDATE. Before each test the installed versionCode is set to 584,
 * the network to Wi-Fi, and the static isDownload flag to false. Starting MainActivity can itself
 * raise the config dialog, so main() waits for it and dismisses it first. Dialogs are found by
 * polling in awaitDialog, which tells the two kinds apart only by their positive button text.
 */
package com.renvato.telvavex.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.setting.ConfigResult;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The update check, from LeanCloud's Update class and from the config's version info. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * Positive-button labels that awaitDialog uses to tell the config dialog from the other update
     * dialog.
     */
    private static final String CONFIG_UPDATE = "点击更新";
    private static final String UPDATE = "更新";

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The installed app is one version behind the stand-in's newest (585), on Wi-Fi. */
    @Before
    public void oneVersionBehind() {
        Context app = RuntimeEnvironment.getApplication();
        // Setting 584, one below 585, makes 585 the newer version. 585 is also the key the neutral
        // button later writes to preferences.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 584;
        onWifi(true);
        // isDownload is static and outlives a single test in the same JVM, so it is reset to start
        // each test from false.
        UpdateManager.isDownload = false;
    }

    private static void onWifi(boolean wifi) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the network type varies between calls; the state is always CONNECTED.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The update dialog (its positive button says positive) once the stand-in answered, or null after a few seconds. */
    private static AlertDialog awaitDialog(String positive) throws InterruptedException {
        // Makes up to 60 rounds of idling the main looper and sleeping 50 ms, so about 3 seconds
        // pass before null is returned. The sleep gives work on other threads time to post back to
        // the looper.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only a dialog that is still showing and has the wanted positive label counts.
                // Dialogs dismissed in earlier steps stay in getShownDialogs but are skipped.
                if (dialog instanceof AlertDialog && dialog.isShowing() && positive.equals(
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) {
                    return (AlertDialog) dialog;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The main screen, with the update its config offers closed. */
    private static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog fromConfig = awaitDialog(CONFIG_UPDATE);
        // A null result means no config dialog appeared in the polling time, which is allowed
        // here.
        if (fromConfig != null) {
            fromConfig.dismiss();
        }
        return main;
    }

    @Test
    public void leanCloudUpdateDownloadsOrIsIgnored() throws InterruptedException {
        MainActivity main = main();
        UpdateManager.checkUpdate(main);
        AlertDialog dialog = awaitDialog(UPDATE);
        // Positive starts a background download: a toast appears, and DownloadManager holds
        // request 0 for the backend's apk URL.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始后台下载...", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://127.0.0.1/download/app.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        UpdateManager.checkUpdate(main);
        dialog = awaitDialog(UPDATE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        UpdateManager.checkUpdate(main);
        awaitDialog(UPDATE).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button stores true under the version code "585", and after that checkUpdate
        // raises no dialog for that version.
        assertTrue(main.getSharedPreferences(UpdateManager.UPDATE_PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("585", false));
        UpdateManager.checkUpdate(main);
        assertNull(awaitDialog(UPDATE));
    }

    @Test
    public void noNewerVersionNoDialog() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 585;
        UpdateManager.checkUpdate(main());
        assertNull(awaitDialog(UPDATE));
    }

    @Test
    public void configVersionOffersAnUpdateOnWifi() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = awaitDialog(CONFIG_UPDATE);
        // On Wi-Fi, the optional config update keeps its negative button visible, and a positive
        // click closes the dialog.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndShowsOffWifi() throws InterruptedException {
        onWifi(false);
        MainActivity main = main();
        ConfigResult.VersionInfoEntity optional = new ConfigResult.VersionInfoEntity();
        optional.setVersionCode(586);
        // Off Wi-Fi, an optional update with coerciveUpdate unset shows no dialog, while the
        // forced one below still shows.
        UpdateManager.checkUpdate(main, optional);
        assertNull(awaitDialog(CONFIG_UPDATE));

        ConfigResult.VersionInfoEntity forced = new ConfigResult.VersionInfoEntity();
        forced.setVersionCode(586);
        forced.setCoerciveUpdate(1);
        UpdateManager.checkUpdate(main, forced);
        AlertDialog dialog = awaitDialog(CONFIG_UPDATE);
        // A forced update hides the negative button. Neither the positive click nor the back key
        // closes the dialog, so it is still showing after the looper idles.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }
}
