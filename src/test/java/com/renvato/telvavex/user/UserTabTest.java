/*
 * Exercises the main screen's user tab: signing in with phone and password, the two password
 * errors, registering and resetting a password with an SMS code, the signed-in user center and its
 * menu, the lottery switch, and a forbidden answer that signs out. It also holds the static
 * helpers that ServiceAndInviteTest imports. waitFor polls and idles the main looper, because
 * network answers come on other threads. userTab opens the tab signed out, started builds the
 * activity a click launched, verifyPhone fills in the SMS code, and userCenter reaches a loaded,
 * signed-in user center. The backend starts once per class, EventBus's default instance is reset
 * before each test, and User.getCurrentUser is the shared state the tests check.
 */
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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user tab signed out and in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * A new default EventBus before each test: the screens of earlier tests in this JVM stay
     * registered on the old one, and their late answers would sign a signed-out user back in.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // defaultInstance is EventBus's private static singleton field; it is static, so null is
        // passed as the target, and setting it to null makes the next getDefault build a new bus.
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until condition holds; network answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10000 ms from now; on timeout, fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass runs the main-thread work posted so far, then sleeps 10 ms so other
            // threads can deliver their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition turns true runs anything posted together with the
        // answer that satisfied it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on the user tab, signed out. */
    public static MainActivity userTab() {
        // Signing out first makes the tab show the login form, whatever earlier tests left behind.
        User.logOut();
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_USER);
        // MainActivity.start only records an intent on the shadow application; the activity is
        // built from that next started intent so it receives the tab extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Sets the text directly, with no key events; the view must be an EditText or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signsInWithPhoneAndPasswordAndLandsOnTheUserCenter() {
        // The account and password exist on the backend before the form is filled, so the submit
        // has an account to match.
        TestBackend.signIn("13720000001", "secret01");
        MainActivity main = userTab();

        type(main, R.id.loginPhone, "13720000001");
        type(main, R.id.loginPassword, "secret01");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        // The wait ends once a tv_wallet view can be found, which the test takes as the user
        // center having replaced the login form.
        waitFor(() -> main.findViewById(R.id.tv_wallet) != null);

        assertEquals("13720000001", User.getCurrentUser().getPhoneNum());
        waitFor(() -> "查看并编辑个人资料".equals(((TextView) main.findViewById(R.id.tv_login_tip)).getText().toString()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyPasswordTheAppsOwn() {
        TestBackend.signIn("13720000002", "secret02");
        MainActivity main = userTab();

        type(main, R.id.loginPhone, "13720000002");
        // With no password, the app rejects the submit itself and sets an error on the password
        // field; the idle lets queued UI work finish before the next try.
        main.findViewById(R.id.loginBtnSubmit).performClick();
        assertEquals("请输入密码", ((EditText) main.findViewById(R.id.loginPassword)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();

        type(main, R.id.loginPassword, "wrong");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        // showedToast looks at every toast shown so far, not only the latest, so other toasts do
        // not hide the server's message.
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        // A failed sign-in leaves no current user.
        assertNull(User.getCurrentUser());
    }

    /** The activity the last click started, created and resumed. */
    public static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each click is paired with exactly one
        // started call.
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types phone, asks for the SMS code and types the code the stand-in sent. */
    public static void verifyPhone(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.btn_get_verify_code).performClick();
        // While the countdown runs, the button is disabled and its label starts with the resend
        // prefix; the wait takes this as the code having been sent.
        waitFor(() -> !activity.findViewById(R.id.btn_get_verify_code).isEnabled()
                && ((TextView) activity.findViewById(R.id.btn_get_verify_code)).getText().toString().startsWith("重新获取"));
        // TestBackend.start() is called again to get the backend, which is then asked for the last
        // code it sent to this phone.
        type(activity, R.id.et_verify_code, TestBackend.start().lastVerifyCode(phone));
    }

    @Test
    public void registersWithTheSmsCodeAndLandsOnTheUserCenterSignedIn() {
        MainActivity main = userTab();
        main.findViewById(R.id.loginBtnRegister).performClick();
        RegisterActivity register = started(RegisterActivity.class);

        verifyPhone(register, "13720000003");
        register.findViewById(R.id.btn_next).performClick();
        // The password fields are looked up until they exist, since this step follows the server's
        // answer on the code.
        waitFor(() -> register.findViewById(R.id.et_password1) != null);
        type(register, R.id.et_password1, "secret03");
        type(register, R.id.et_password2, "secret03");
        register.findViewById(R.id.btn_submit).performClick();
        // isFinishing turns true when a successful registration closes the screen; the main screen
        // behind it then shows the signed-in center.
        waitFor(register::isFinishing);

        assertEquals("13720000003", User.getCurrentUser().getPhoneNum());
        waitFor(() -> main.findViewById(R.id.tv_wallet) != null
                && "查看并编辑个人资料".equals(((TextView) main.findViewById(R.id.tv_login_tip)).getText().toString()));
    }

    @Test
    public void resetsTheForgottenPasswordBySmsThenTheNewOneSignsIn() {
        TestBackend.signIn("13720000004", "secret04");
        MainActivity main = userTab();
        main.findViewById(R.id.loginBtnForgotPassword).performClick();
        ForgetPasswordActivity forget = started(ForgetPasswordActivity.class);

        verifyPhone(forget, "13720000004");
        // The sent code is read back from the field and prefixed with x so it is wrong; the
        // server's rejection shows as an error on the code field.
        String code = ((EditText) forget.findViewById(R.id.et_verify_code)).getText().toString();
        type(forget, R.id.et_verify_code, "x" + code);
        type(forget, R.id.et_password1, "newpass04");
        type(forget, R.id.et_password2, "newpass04");
        forget.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ((EditText) forget.findViewById(R.id.et_verify_code)).getError() != null);
        assertEquals("验证码错误", ((EditText) forget.findViewById(R.id.et_verify_code)).getError().toString());

        // Retyping the real code with the same new passwords lets the reset go through and close
        // the screen.
        type(forget, R.id.et_verify_code, code);
        forget.findViewById(R.id.btn_submit).performClick();
        waitFor(forget::isFinishing);

        // The main screen is still signed out, so the new password is tried on its login form.
        type(main, R.id.loginPhone, "13720000004");
        type(main, R.id.loginPassword, "newpass04");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        waitFor(() -> User.getCurrentUser() != null && main.findViewById(R.id.tv_wallet) != null);
        assertEquals("13720000004", User.getCurrentUser().getPhoneNum());
    }

    /** The main screen on the user tab with phone signed in, its user center loaded. */
    public static MainActivity userCenter(String phone, String password) {
        MainActivity main = userTab();
        // Waits for the lottery-open preference to become true before signing in, so the user
        // center is drawn with recharge shown; lotterySwitchOffHidesTheRechargeButton starts from
        // that state.
        waitFor(() -> com.renvato.telvavex.setting.SettingPreferences.getLotteryOpen(main));
        // Signing in happens on the backend only; posting UpdateUserEvent makes the tab reload the
        // user and redraw, which the wait then sees.
        TestBackend.signIn(phone, password);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.renvato.telvavex.user.event.UpdateUserEvent());
        waitFor(() -> main.findViewById(R.id.tv_wallet) != null
                && "查看并编辑个人资料".equals(((TextView) main.findViewById(R.id.tv_login_tip)).getText().toString()));
        return main;
    }

    @Test
    public void userCenterShowsTheUserAndItsMenuOpensEachScreen() {
        MainActivity main = userCenter("13720009999", "secret99");
        assertEquals("推荐达人", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
        assertEquals("19", ((TextView) main.findViewById(R.id.tv_wallet)).getText().toString());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.recharge).getVisibility());

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i], and
        // user_area and option_account both open the account screen.
        int[] entries = {R.id.user_area, R.id.recharge, R.id.option_charge_history, R.id.option_attention_match,
                R.id.option_service, R.id.option_feedback, R.id.option_about, R.id.option_account};
        Class<?>[] screens = {AccountManagerActivity.class, com.renvato.telvavex.pay.RechargeViewPagerActivity.class,
                com.renvato.telvavex.pay.PayHistoryActivity.class, MyAttentionMatchActivity.class, OptionServiceActivity.class,
                com.renvato.telvavex.setting.FeedbackActivity.class, com.renvato.telvavex.setting.AboutActivity.class,
                AccountManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // The idle lets each click's start run before the next intent is consumed, keeping the
            // pairs in step.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void lotterySwitchOffHidesTheRechargeButton() {
        MainActivity main = userCenter("13720000006", "secret06");
        // Changing the preference alone does not redraw; the posted event makes the tab redraw and
        // hide recharge.
        com.renvato.telvavex.setting.SettingPreferences.setLotteryOpen(main, false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.renvato.telvavex.user.event.UpdateUserEvent());
        waitFor(() -> main.findViewById(R.id.recharge).getVisibility() == android.view.View.GONE);
    }

    @Test
    public void aForbiddenAnswerSignsTheUserOut() {
        MainActivity main = userCenter("13720000007", "secret07");
        // logout is called on the API and blocked on, so the session ends on the backend; the next
        // user update is then refused, and the app clears the current user and shows the login
        // form again.
        com.renvato.telvavex.network.Network.getTelvaVexApi().logout().blockingFirst();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.renvato.telvavex.user.event.UpdateUserEvent());

        waitFor(() -> User.getCurrentUser() == null && main.findViewById(R.id.loginPhone) != null);
    }
}
