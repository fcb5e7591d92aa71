package com.renvato.telvavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J10, J12, J13, J14: the user tab signed out and in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Idles the main looper until condition holds; network answers arrive from other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on the user tab, signed out. */
    static MainActivity userTab() {
        User.logOut();
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signsInWithPhoneAndPasswordAndLandsOnTheUserCenter() {
        TestBackend.signIn("13720000001", "secret01");
        MainActivity main = userTab();

        type(main, R.id.loginPhone, "13720000001");
        type(main, R.id.loginPassword, "secret01");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        waitFor(() -> main.findViewById(R.id.tv_wallet) != null);

        assertEquals("13720000001", User.getCurrentUser().getPhoneNum());
        waitFor(() -> "查看并编辑个人资料".equals(((TextView) main.findViewById(R.id.tv_login_tip)).getText().toString()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyPasswordTheAppsOwn() {
        TestBackend.signIn("13720000002", "secret02");
        MainActivity main = userTab();

        type(main, R.id.loginPhone, "13720000002");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        assertEquals("请输入密码", ((EditText) main.findViewById(R.id.loginPassword)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();

        type(main, R.id.loginPassword, "wrong");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertNull(User.getCurrentUser());
    }
}
