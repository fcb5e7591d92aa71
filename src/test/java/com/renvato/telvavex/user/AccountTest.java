/*
 * Exercises the account screen reached from a signed-in user center: nickname, real-name link,
 * sign-out, password and phone changes, and a sign-out the server refuses. Changes are checked on
 * screen and also against the backend, by signing in again through the API with the old and the
 * new credentials. Helpers from UserTabTest open the user center, type into fields and pick up
 * started screens. Each test resets the event bus first and uses its own phone number, so accounts
 * do not collide.
 */
package com.renvato.telvavex.user;

import static com.renvato.telvavex.user.UserTabTest.started;
import static com.renvato.telvavex.user.UserTabTest.type;
import static com.renvato.telvavex.user.UserTabTest.userCenter;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.WebViewActivity;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.utils.EncryptUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account management from the user center, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        new UserTabTest().freshEventBus();
    }

    /** The account screen opened from the user center of phone. */
    static AccountManagerActivity account(MainActivity main) {
        main.findViewById(R.id.option_account).performClick();
        AccountManagerActivity account = started(AccountManagerActivity.class);
        // As the screen opens, the latest dialog may be absent or still showing; returning only
        // when none is showing keeps later clicks off it.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return account;
    }

    static void confirm() {
        // Idling first lets the click that opened the dialog actually show it, so the latest
        // dialog is the confirmation whose positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void changesTheNicknameOpensRealNameAndSignsOut() {
        MainActivity main = userCenter("13720000101", "secret01");
        AccountManagerActivity account = account(main);

        account.findViewById(R.id.option_change_username).performClick();
        ChangeNicknameActivity nickname = started(ChangeNicknameActivity.class);
        type(nickname, R.id.et_nickname, "老球迷");
        nickname.findViewById(R.id.btn_save).performClick();
        waitFor(() -> nickname.isFinishing());
        // The new nickname must show on the account screen and in the stored current user, and,
        // after a wait, in the main screen's header.
        assertEquals("老球迷", ((TextView) account.findViewById(R.id.username)).getText().toString());
        assertEquals("老球迷", User.getCurrentUser().getNickname());
        waitFor(() -> "老球迷".equals(((TextView) main.findViewById(R.id.tv_login)).getText().toString()));

        // Idling before the tap runs work still pending from the nickname step, so the next
        // started intent is the one this tap causes.
        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.ll_verify_name).performClick();
        android.content.Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(URL.REAL_INFO, web.getStringExtra("mUrl"));

        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.userItemLogOut).performClick();
        confirm();
        waitFor(account::isFinishing);
        assertNull(User.getCurrentUser());
        waitFor(() -> main.findViewById(R.id.loginPhone) != null);
    }

    /** Whether phone and password sign in at the stand-in. */
    static boolean signsIn(String phone, String password) {
        try {
            // The password is sent as its MD5 hash; blockingFirst rethrows a refused login as a
            // RuntimeException, which maps to false.
            Network.getTelvaVexApi().login(phone, EncryptUtils.getMD5(password)).blockingFirst();
            return true;
        } catch (RuntimeException refused) {
            return false;
        }
    }

    @Test
    public void changesThePasswordThenOnlyTheNewOneSignsIn() {
        AccountManagerActivity account = account(userCenter("13720000102", "secret02"));
        account.findViewById(R.id.option_change_password).performClick();
        ChangePasswordActivity change = started(ChangePasswordActivity.class);

        type(change, R.id.current_password, "wrong02");
        type(change, R.id.new_password, "newpass02");
        type(change, R.id.confirm_password, "newpass02");
        change.findViewById(R.id.btn_submit).performClick();
        // A wrong current password is refused with a toast and the screen stays open; the retry
        // below retypes only the current field and keeps the new and confirm values.
        waitFor(() -> ShadowToast.showedToast("原密码错误"));

        type(change, R.id.current_password, "secret02");
        change.findViewById(R.id.btn_submit).performClick();
        waitFor(change::isFinishing);
        assertTrue(signsIn("13720000102", "newpass02"));
        assertFalse(signsIn("13720000102", "secret02"));
    }

    @Test
    public void changePasswordNeedsASignedInUserAndTheLoginScreenClosesOnceSignedIn() {
        // Signing in and then out at once leaves a registered account but no current user, so the
        // password screen finishes itself and starts the login screen.
        TestBackend.signIn("13720000106", "secret06");
        User.logOut();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(change.isFinishing());
        LoginActivity login = started(LoginActivity.class);

        type(login, R.id.loginPhone, "13720000106");
        type(login, R.id.loginPassword, "secret06");
        login.findViewById(R.id.loginBtnSubmit).performClick();
        waitFor(login::isFinishing);
        assertEquals("13720000106", User.getCurrentUser().getPhoneNum());
    }

    @Test
    public void changesThePhoneInThreeStepsThenTheNewPhoneSignsIn() {
        AccountManagerActivity account = account(userCenter("13720000103", "secret03"));
        account.findViewById(R.id.option_change_phone).performClick();
        ChangePhoneActivity change = started(ChangePhoneActivity.class);
        assertEquals("你的示例帐号：13720000103", ((TextView) change.findViewById(R.id.username)).getText().toString());

        // The code sent before this step is kept, so the wait can tell when the tap has requested
        // a fresh one; that new code is then typed.
        String registerCode = TestBackend.start().lastVerifyCode("13720000103");
        change.findViewById(R.id.ll_verify_code).performClick();
        waitFor(() -> change.findViewById(R.id.tv_phone) != null
                && ((TextView) change.findViewById(R.id.btn_get_verify_code)).getText().toString().startsWith("重新获取")
                && !java.util.Objects.equals(registerCode, TestBackend.start().lastVerifyCode("13720000103")));
        type(change, R.id.et_verify_code, TestBackend.start().lastVerifyCode("13720000103"));
        change.findViewById(R.id.btn_next).performClick();
        waitFor(() -> change.findViewById(R.id.et_phone) != null);

        // In the second step the new phone is entered and verified; the final next tap finishes
        // the screen with the number changed.
        UserTabTest.verifyPhone(change, "13720000104");
        change.findViewById(R.id.btn_next).performClick();
        waitFor(change::isFinishing);
        assertEquals("13720000104", User.getCurrentUser().getPhoneNum());
        // The password stays the same, so only the phone decides which sign-in succeeds.
        assertTrue(signsIn("13720000104", "secret03"));
        assertFalse(signsIn("13720000103", "secret03"));
    }

    @Test
    public void aFailedSignOutShowsTheServersMessage() {
        AccountManagerActivity account = account(userCenter("13720000105", "secret05"));
        // Logging out on the server first makes the app's own sign-out fail, and the toast then
        // carries the server's message.
        Network.getTelvaVexApi().logout().blockingFirst();

        account.findViewById(R.id.userItemLogOut).performClick();
        confirm();
        waitFor(() -> ShadowToast.showedToast("请先登录"));
    }
}
