/*
 * Drives QQ and WeChat sign-in from the user tab, where an account with no phone is sent to
 * BindingPhoneActivity and becomes the signed-in user after verification. It also drives Weibo
 * binding from the account screen, checked against the backend's third-party info. Each test gets
 * a fresh EventBus first. Screens started by a click are waited for, then taken up through
 * UserTabTest.started.
 */
package com.renvato.telvavex.thirdParty;

import static com.renvato.telvavex.user.UserTabTest.started;
import static com.renvato.telvavex.user.UserTabTest.userCenter;
import static com.renvato.telvavex.user.UserTabTest.userTab;
import static com.renvato.telvavex.user.UserTabTest.verifyPhone;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.AccountManagerActivity;
import com.renvato.telvavex.user.UserTabTest;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Third-party sign-in, binding a phone, and the account screen's bindings. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Reuses UserTabTest's own reset, so both test classes prepare the event bus the same way
        // before each test.
        new UserTabTest().freshEventBus();
    }

    static void waitForStarted(Class<?> type) {
        // Peeks instead of taking, so the intent stays queued for started() after its class name
        // is checked; sign-in replies arrive later, hence the wait.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqSignInBindsAPhoneOnceThenSignsInDirectly() {
        MainActivity main = userTab();
        main.findViewById(R.id.qq).performClick();
        waitForStarted(BindingPhoneActivity.class);
        BindingPhoneActivity binding = started(BindingPhoneActivity.class);

        verifyPhone(binding, "13720000201");
        binding.findViewById(R.id.btn_next).performClick();
        // Next on the binding screen finishes it once the phone is bound; the user id is kept to
        // compare with the second sign-in.
        waitFor(binding::isFinishing);
        String userId = User.getCurrentUser().getUserId();
        assertEquals("13720000201", User.getCurrentUser().getPhoneNum());
        // The user tab has switched to its signed-in layout once the wallet view exists and the
        // login tip shows the profile prompt.
        waitFor(() -> main.findViewById(R.id.tv_wallet) != null
                && "查看并编辑个人资料".equals(((TextView) main.findViewById(R.id.tv_login_tip)).getText().toString()));

        User.logOut();
        // The event is posted after logOut so the tab shows its signed-out layout; the wait then
        // finds the QQ button again.
        EventBus.getDefault().post(new UpdateUserEvent());
        waitFor(() -> main.findViewById(R.id.qq) != null);
        main.findViewById(R.id.qq).performClick();
        // The second QQ sign-in does not go through the binding screen, and the same user id comes
        // back as after the first.
        waitFor(() -> User.getCurrentUser() != null && main.findViewById(R.id.tv_wallet) != null);
        assertEquals(userId, User.getCurrentUser().getUserId());
    }

    /** WeChat's answer to a sign-in, as the WeChat app hands it to WXEntryActivity. */
    static Intent weChatAnswer(String code) {
        // The response carries the sign-in code and a state; toBundle writes them into the extras
        // bundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "state";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The other extras are the message fields the WeChat SDK reads from an incoming intent,
        // with the sending package set to the WeChat app's.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    @Test
    public void weChatAnswerReachesTheSignInAndAnUnboundAccountBindsAPhone() {
        MainActivity main = userTab();
        main.findViewById(R.id.wechat).performClick();
        // Building WXEntryActivity with the answer plays the WeChat app returning to this app
        // after the wechat button's tap.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-13720000202")).setup();
        waitForStarted(BindingPhoneActivity.class);
        BindingPhoneActivity binding = started(BindingPhoneActivity.class);

        verifyPhone(binding, "13720000202");
        binding.findViewById(R.id.btn_next).performClick();
        waitFor(binding::isFinishing);
        assertEquals("13720000202", User.getCurrentUser().getPhoneNum());
    }

    static SwitchCompat weiboSwitch(AccountManagerActivity account) {
        return account.findViewById(R.id.switch_weibo);
    }

    /**
     * Unlike AccountTest's helper, this one idles the looper first and requires a dialog to exist,
     * then waits until that dialog is no longer showing before returning the screen.
     */
    static AccountManagerActivity account(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.option_account).performClick();
        AccountManagerActivity account = started(AccountManagerActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return account;
    }

    @Test
    public void accountSwitchesBindAndUnbindWeibo() {
        MainActivity main = userCenter("13720000203", "secret03");
        AccountManagerActivity account = account(main);
        assertFalse(weiboSwitch(account).isChecked());

        account.findViewById(R.id.option_weibo).performClick();
        // Tapping the Weibo option binds it and the account screen finishes; the backend's
        // third-party info then reports weibo as 1.
        waitFor(account::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals(1, Network.getTelvaVexApi().getThirdPartyInfo().blockingFirst().data.weibo);

        AccountManagerActivity again = account(main);
        assertTrue(weiboSwitch(again).isChecked());
        // Backing out of the unbind dialog keeps the account bound, and its switch on.
        again.findViewById(R.id.option_weibo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the dialog dismisses it, and idling runs anything the dismissal posted before
        // the switch is read.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(weiboSwitch(again).isChecked());
        again.findViewById(R.id.option_weibo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("解绑成功"));
        assertEquals(0, Network.getTelvaVexApi().getThirdPartyInfo().blockingFirst().data.weibo);
    }
}
