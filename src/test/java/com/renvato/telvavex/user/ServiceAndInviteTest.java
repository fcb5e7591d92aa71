/*
 * Drives the signed-in user center's service entry and the invite screen under Robolectric with
 * native graphics. It checks the clipboard, the toast, the service web page URL, the points label,
 * the share sheet, the storage permission request and the saved QR image. Setup reuses
 * UserTabTest's static helpers: the backend starts once for the class, EventBus's default instance
 * is reset before each test, and userCenter, started and waitFor reach each screen. The saved PNG
 * is read back with ImageIO and decoded with ZXing, so what is compared is the file actually
 * written to external storage.
 */
package com.renvato.telvavex.user;

import static com.renvato.telvavex.user.UserTabTest.started;
import static com.renvato.telvavex.user.UserTabTest.userCenter;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer service, inviting friends and the invite QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceAndInviteTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in the class; the same start call also hands back the backend
        // object, as UserTabTest.verifyPhone relies on.
        TestBackend.start();
    }

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Delegates to UserTabTest's reset so both classes clear EventBus's static default
        // instance in the same way.
        new UserTabTest().freshEventBus();
    }

    @Test
    public void serviceEntryCopiesTheServiceIdAndTheServicePageLoads() {
        // userCenter signs this account in and waits until the user center is drawn, so the
        // service menu entry exists when clicked.
        MainActivity main = userCenter("13720000301", "secret01");
        main.findViewById(R.id.option_service).performClick();
        // started asserts that the last started intent targets this class and builds the activity
        // from that intent.
        OptionServiceActivity service = started(OptionServiceActivity.class);
        service.findViewById(R.id.tv_weChat).performClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The click must put the service id on the clipboard and show the confirmation toast with
        // its surrounding spaces.
        assertEquals("service_demo01", clipboard.getText().toString());
        assertEquals(" 复制成功 ", ShadowToast.getTextOfLatestToast());

        // The service page is built directly, not through a click, and the looper is idled so its
        // load has run before the last loaded URL is read.
        CustomerServiceActivity page = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://p.service-site.example/kefu", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void inviteShowsThePointsAndItsQrCodeEncodesTheInviteUrlAndSavesAsPng() throws Exception {
        // The account is set up on the backend before the screen is built, so setup can fetch the
        // points shown in the label.
        TestBackend.signIn("13720009999", "secret99");
        RecommendActivity invite = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        assertEquals("专家点券：12.5元", ((TextView) invite.findViewById(R.id.tv_jingcaibi)).getText().toString());
        // formatDistAmount is checked on its own: 0.99f comes back as "1.0", one decimal place
        // after rounding.
        assertEquals("1.0", RecommendActivity.formatDistAmount(0.99f));

        invite.findViewById(R.id.tv_friends).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share targets appear in a dialog shown after the idle; its recycler is scanned for
        // the QR-share label and that row is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView targets = sheet.findViewById(R.id.bottom_sheet_recycler_view);
        // Only rows already laid out as children are checked, so the entry must be visible without
        // scrolling; if none matches, started below fails on the intent.
        for (int i = 0; i < targets.getChildCount(); i++) {
            if ("二维码分享".equals(((TextView) targets.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                targets.getChildAt(i).performClick();
            }
        }
        TwoBarCodesShareActivity share = started(TwoBarCodesShareActivity.class);

        // The first save asks for the storage permission.
        share.findViewById(R.id.tv_save_codes).performClick();
        // The permission is granted only after the request has been seen, so the second click can
        // write the file.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(share).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        // The second save waits until the QR image view holds a drawable; waitFor idles the looper
        // so the posted work that sets it can run.
        waitFor(() -> ((ImageView) share.findViewById(R.id.iv_two_bar_codes)).getDrawable() != null);
        share.findViewById(R.id.tv_save_codes).performClick();
        // listFiles returns null while the directory does not exist, hence the null check before
        // reading the length.
        waitFor(() -> download.listFiles() != null && download.listFiles().length > 0);
        assertTrue(ShadowToast.showedToast("保存成功"));
        File png = download.listFiles()[0];
        assertTrue(png.getName().endsWith(".png"));

        BufferedImage saved = ImageIO.read(png);
        // getRGB copies every pixel into one row-major int array of width times height, the form
        // RGBLuminanceSource takes; HybridBinarizer turns it black and white before QRCodeReader
        // decodes it.
        int[] pixels = saved.getRGB(0, 0, saved.getWidth(), saved.getHeight(), null, 0, saved.getWidth());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels)))).getText();
        // The decoded text must be the invite URL ending in the current user id; the next line
        // pins that id to 2000 for this account.
        assertEquals("https://share.sample-site.example/static/saleperson/index.html#/invite/"
                + User.getCurrentUser().getUserId(), text);
        assertEquals("2000", User.getCurrentUser().getUserId());
    }
}
