/*
 * Shows the signed-in user's nickname and masked phone number, and lets the user edit account
 * details, log out, and bind or unbind three third-party accounts shown as switches. onCreate
 * binds the views, fetches the bound-account state from the server and registers on the default
 * EventBus. The switch listeners are installed only after that state arrives. Turning a switch on
 * starts a third-party login whose result comes back as a ThirdPartyEvent and is sent to the
 * server by binding, while turning one off asks for confirmation before unbinding. Programmatic
 * switch changes go through setCheckedWithoutListener so they do not re-enter these flows.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.WebViewActivityAutoBundle;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.thirdParty.ThirdPartyLoginHelper;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountManagerActivity extends BaseActivity {

    /**
     * These positions tell unbinding(int) which switch a dialog belongs to, and are mapped back
     * either to that switch or to the platform name the server expects.
     */
    private static final int WECHAT_POSITION = 0;
    private static final int QQ_POSITION = 1;
    private static final int WEIBO_POSITION = 2;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.switch_wechat)
    SwitchCompat switchWechat;
    @Bind(R.id.switch_qq)
    SwitchCompat switchQQ;
    @Bind(R.id.switch_weibo)
    SwitchCompat switchWeibo;
    private boolean isSetPassword;
    private ThirdPartyLogin thirdPartyLogin;

    /**
     * Sends the user to login instead when nobody is signed in, so this screen is opened only with
     * a current user.
     */
    public static void start(Context context) {
        if (User.getCurrentUser() == null) {
            LoginActivity.start(context);
        } else {
            context.startActivity(new Intent(context, AccountManagerActivity.class));
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        ButterKnife.bind(this);
        setTitle("帐号管理");
        setHomeUpEnabled(true);
        User me = User.getCurrentUser();
        if (me != null) {
            username.setText(me.getNickname());
            phone.setText(me.getHidePhoneNum());
        }

        thirdPartyLogin = new ThirdPartyLogin(this);
        // The switch listeners are not installed yet. loadData first sets the switches from server
        // data and then calls setupSwitch, so restoring the stored state neither starts a login
        // nor opens an unbind dialog.
        loadData();
        EventBus.getDefault().register(this);
    }

    private void setupSwitch() {
        // Switching on resets the switch to off at once, so it does not show bound while the login
        // is pending, and then starts the login. Switching off opens the confirmation dialog in
        // unbinding(int).
        switchWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckedWithoutListener(switchWechat, false);
                thirdPartyLogin.loginWeixin();
            } else {
                unbinding(WECHAT_POSITION);
            }
        });
        switchQQ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckedWithoutListener(switchQQ, false);
                thirdPartyLogin.loginQQ();
            } else {
                unbinding(QQ_POSITION);
            }
        });

        switchWeibo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckedWithoutListener(switchWeibo, false);
                thirdPartyLogin.loginWeibo();
            } else {
                unbinding(WEIBO_POSITION);
            }
        });
    }

    /**
     * Setting a switch while its listener is attached would fire the same flows again. So all
     * three listeners are removed, the state is changed, and the listeners are reinstalled; this
     * also installs them if they were not set before.
     */
    private void setCheckedWithoutListener(SwitchCompat switchButton, boolean b) {
        unsetupSwitch();
        switchButton.setChecked(b);
        setupSwitch();
    }

    private void unsetupSwitch() {
        switchWechat.setOnCheckedChangeListener(null);
        switchQQ.setOnCheckedChangeListener(null);
        switchWeibo.setOnCheckedChangeListener(null);
    }

    @Override protected void onDestroy() {

        super.onDestroy();
        // Unregistering stops events reaching this destroyed screen. ThirdPartyLogin.onDestroy is
        // static, so it is not tied to the thirdPartyLogin instance.
        EventBus.getDefault().unregister(this);
        ThirdPartyLogin.onDestroy();
    }

    @OnClick({
            R.id.option_change_username, R.id.option_change_password, R.id.option_change_phone,
            R.id.option_wechat, R.id.option_qq, R.id.option_weibo, R.id.ll_verify_name, R.id.userItemLogOut
    }) void onClick(View view) {

        // The three account rows toggle their switch. When the listeners are installed, this runs
        // the same flow as a direct tap on the switch.
        switch (view.getId()) {
            case R.id.option_change_username:
                ChangeNicknameActivity.start(this);
                break;
            case R.id.option_change_password:
                ChangePasswordActivity.start(this, isSetPassword);
                break;
            case R.id.option_change_phone:
                ChangePhoneActivity.start(this);
                break;
            case R.id.ll_verify_name:
                startActivity(new WebViewActivityAutoBundle.Builder("实名认证", URL.REAL_INFO).build(this));
                break;
            case R.id.option_wechat:
                switchWechat.setChecked(!switchWechat.isChecked());
                break;
            case R.id.option_qq:
                switchQQ.setChecked(!switchQQ.isChecked());
                break;
            case R.id.option_weibo:
                switchWeibo.setChecked(!switchWeibo.isChecked());
                break;
            case R.id.userItemLogOut:
                displayLogOutDialog();
                break;
        }
    }

    private void displayLogOutDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("确定要退出登录吗？")
                .setCancelable(true)
                .setPositiveButton("确定", (dialog1, which) -> sendLogoutRequest())
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    private void sendLogoutRequest() {

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views and dialogs are touched. The subscription is handed to BaseActivity's
        // addSubscription.
        addSubscription(Network.getTelvaVexApi().logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(creatorResult -> {
                    // The push alias is keyed by the current user's id, so it is deleted before
                    // User.logOut is called. The callback only logs the outcome.
                    PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                    mPushAgent.deleteAlias(User.getCurrentUser().getUserId(), "umeng_alias", new UTrack.ICallBack() {
                        @Override public void onMessage(boolean b, String s) {

                            LogUtils.e("Umeng delete Alias " + b + " " + s);
                        }
                    });
                    User.logOut();
                    // UpdateUserEvent is posted for any subscriber that tracks the user. After
                    // that, the analytics profile is signed off and this screen closes.
                    EventBus.getDefault().post(new UpdateUserEvent());
                    MobclickAgent.onProfileSignOff();
                    finish();
                }, throwable -> {
                    showErrorToast(throwable);
                }));
    }

    /**
     * Any String posted to the default EventBus while this screen is registered is taken as the
     * new nickname.
     */
    @Subscribe public void onEvent(String nickname) {

        changeUsername(nickname);
    }

    private void changeUsername(String nickname) {

        // An empty or null nickname falls back to the masked phone number. The value is saved on
        // the current user before the view shows it.
        if (TextUtils.isEmpty(nickname)) {
            nickname = User.getCurrentUser().getHidePhoneNum();
        }
        User.getCurrentUser().saveNickname(nickname);
        username.setText(nickname);
    }

    private void loadData() {

        User me = User.getCurrentUser();
        if (me == null) {
            return;
        }
        showProgressDialog();

        addSubscription(Network.getTelvaVexApi().getThirdPartyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoResult -> {
                    // A server value of 1 means the account is bound, and any other value leaves
                    // the switch off. For example, qq == 1 with weibo == 0 and weixin == 0 checks
                    // only switchQQ. setupSwitch comes after these calls so they do not trigger
                    // the listeners.
                    switchQQ.setChecked(userInfoResult.data.qq == 1);
                    switchWeibo.setChecked(userInfoResult.data.weibo == 1);
                    switchWechat.setChecked(userInfoResult.data.weixin == 1);
                    setupSwitch();
                    dismissProgressDialog();
                }, this::error));
    }

    private void unbinding(int position) {


        // The dialog ends one of three ways: confirming unbinds on the server, the negative button
        // toggles the just-unchecked switch back on, and cancelling with back also sets it on.
        // Outside taps are disabled below so the dialog cannot be dismissed without one of these.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("是否解除绑定")
                // Backing out of the dialog keeps the account bound, so its switch goes back on.
                .setOnCancelListener(dialog13 -> setCheckedWithoutListener(position == WECHAT_POSITION ? switchWechat
                        : position == QQ_POSITION ? switchQQ : switchWeibo, true))
                .setPositiveButton("解除", (dialog1, which) -> {
                    // Maps the position to the server's platform name; for example, QQ_POSITION
                    // (1) becomes "qq".
                    String type = "";
                    switch (position) {
                        case WECHAT_POSITION:
                            type = "weixin";
                            break;
                        case QQ_POSITION:
                            type = "qq";
                            break;
                        case WEIBO_POSITION:
                            type = "weibo";
                            break;
                    }
                    unbinding(type);
                })
                .setNegativeButton("取消", (dialog12, which) -> {
                    // restore the switch state without triggering the listeners
                    unsetupSwitch();
                    switch (position) {
                        case WECHAT_POSITION:
                            switchWechat.setChecked(!switchWechat.isChecked());
                            break;
                        case QQ_POSITION:
                            switchQQ.setChecked(!switchQQ.isChecked());
                            break;
                        case WEIBO_POSITION:
                            switchWeibo.setChecked(!switchWeibo.isChecked());
                            break;
                    }
                    setupSwitch();
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void unbinding(String platForm) {


        // With no signed-in user there is no token to send, so the screen closes instead.
        User me = User.getCurrentUser();
        if (me == null) {
            finish();
            return;
        }

        this.showProgressDialog();
        addSubscription(ThirdPartyLoginHelper.cancelThirdParty(me.getToken(), platForm)
                .subscribe(baseModel -> {
                    showToast("解绑成功");
                    dismissProgressDialog();
                }, throwable -> {
                    // On failure the account is still bound, so the matching switch is turned back
                    // on without re-running its listener. Any name other than "weixin" or "qq"
                    // selects switchWeibo.
                    error(throwable);
                    SwitchCompat switchButton = "weixin".equals(platForm) ? switchWechat
                            : "qq".equals(platForm) ? switchQQ : switchWeibo;
                    setCheckedWithoutListener(switchButton, true);
                }));
    }

    /**
     * This is the shared failure handler for the load, bind and bind-removal requests. It closes
     * the progress dialog that each of them opens and shows the error.
     */
    final void error(Throwable error) {
        dismissProgressDialog();
        showErrorToast(error);
    }

    private void binding(ThirdPartyEvent thirdPartyEvent) {

        showProgressDialog();

        // Sends the user's token with the platform and login data carried by the event. On success
        // the screen closes rather than updating its switches.
        addSubscription(ThirdPartyLoginHelper.bindingThirdParty(User.getCurrentUser().getToken(), thirdPartyEvent.getThirdPlatform(), thirdPartyEvent.loginData)
                .subscribe(baseModel -> {
                    dismissProgressDialog();
                    showToast("绑定成功");
                    finish();

                }, this::error));


    }

    @Subscribe public void onEvent(ThirdPartyEvent thirdPartyEvent) {

        // type 1: login started from the account management screen
        if (thirdPartyEvent.getType() == 1) {
            binding(thirdPartyEvent);
        }
    }

    /**
     * Results are passed on to ThirdPartyLogin so that the third-party logins started from the
     * switches can finish.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

}
