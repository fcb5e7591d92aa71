package com.renvato.telvavex.user;

import static com.renvato.telvavex.user.UserTabTest.started;
import static com.renvato.telvavex.user.UserTabTest.type;
import static com.renvato.telvavex.user.UserTabTest.userCenter;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J15–J17: account management from the user center, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The account screen opened from the user center of phone. */
    static AccountManagerActivity account(MainActivity main) {
        main.findViewById(R.id.option_account).performClick();
        AccountManagerActivity account = started(AccountManagerActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return account;
    }

    static void confirm() {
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
        assertEquals("老球迷", ((TextView) account.findViewById(R.id.username)).getText().toString());
        assertEquals("老球迷", User.getCurrentUser().getNickname());
        waitFor(() -> "老球迷".equals(((TextView) main.findViewById(R.id.tv_login)).getText().toString()));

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
}
