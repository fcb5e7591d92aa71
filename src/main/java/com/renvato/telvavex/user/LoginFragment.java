/*
 * Runs the login screen: a phone and password form plus three third-party login buttons. On the
 * password path, click calls attemptLogin, which validates the form, and login then hashes the
 * password and calls TelvaVexApi.login off the main thread. On success it stores the user, resets
 * the network service, signs in analytics and the push alias, and posts UpdateUserEvent. On the
 * third-party path, thirdLoginClick starts the platform login, and the outcome arrives as a
 * ThirdPartyEvent on EventBus. onEvent passes a success to loginThirdParty, which exchanges it
 * with the server; error code 2 sends the user to phone binding. While a request is in flight,
 * setViewsEnabled keeps the form locked.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.network.URL;
import com.renvato.telvavex.thirdParty.BindingPhoneActivity;
import com.renvato.telvavex.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.thirdParty.ThirdPartyLoginHelper;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.utils.EncryptUtils;
import com.renvato.telvavex.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment {

    /**
     * These are filled by ButterKnife.bind in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.loginPhone) AppCompatEditText mPhoneEdt;
    @Bind(R.id.loginPassword) AppCompatEditText mPasswordEdt;
    @Bind(R.id.loginBtnSubmit) Button loginBtnSubmit;
    @Bind(R.id.loginBtnForgotPassword) Button loginBtnForgotPassword;
    @Bind(R.id.loginBtnRegister) Button loginBtnRegister;

    private static final int LOCATION_REQUEST_CODE = 111;

    /**
     * Created in onActivityCreated and used only by thirdLoginClick.
     */
    private ThirdPartyLogin thirdPartyLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands the submit button to PhoneWatcher, which then sees every edit of the phone field.
        mPhoneEdt.addTextChangedListener(new PhoneWatcher(loginBtnSubmit));
        thirdPartyLogin = new ThirdPartyLogin(getContext());
        // Registration here is paired with unregistration in onDestroy, not onDestroyView, so
        // events can still arrive after the views are unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses the progress dialog for every event type first. Type values other than 0 and 1 do
     * nothing further.
     */
    @Subscribe
    public void onEvent(ThirdPartyEvent event) {
        ((BaseActivity) getActivity()).dismissProgressDialog();
        // type 1: third-party login succeeded, type 0: it failed
        if (event.getType() == 1) {
            loginThirdParty(event);
        } else if (event.getType() == 0) {
            Toast.makeText(getContext(), event.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Locks the form and shows the dialog, then sends the platform and its loginData to the
     * server. The success branch stores the user with the one-argument changeCurrentUser, unlike
     * login, which also stores the phone.
     */
    private void loginThirdParty(ThirdPartyEvent event) {
        setViewsEnabled(false);
        ((BaseActivity) getActivity()).showProgressDialog();
        addSubscription(ThirdPartyLoginHelper.loginThirdParty(event.getThirdPlatform(), event.loginData)
                .subscribe(result -> {
                    User.changeCurrentUser(result.data);

                    // The host activity is closed only when it is not MainActivity, so the main
                    // screen stays open when this fragment is embedded in it.
                    if (!(getActivity() instanceof MainActivity)) {
                        getActivity().finish();
                    }

                    MobclickAgent.onProfileSignIn(result.data.userid);
                    EventBus.getDefault().post(new UpdateUserEvent());
                    setViewsEnabled(true);
                }, throwable -> {
                    // error code 2: no account is bound to this third-party login yet
                    if (HttpError.getErrorCode(throwable) == 2) {
                        // The whole event, including the platform and loginData, is passed to the
                        // binding screen.
                        BindingPhoneActivity.start(getContext(), event);
                    } else {
                        Toast.makeText(TelvaVexApplication.getInstance(), HttpError.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
                    }
                    // Re-enabling through setViewsEnabled(true) also dismisses the progress
                    // dialog.
                    setViewsEnabled(true);
                }));
    }

    @Override
    public String getStatisticsName() {
        return "登录";
    }

    /**
     * Each bound id maps to exactly one action. Only submit stays on this screen; the other two
     * open new activities.
     */
    @OnClick({R.id.loginBtnSubmit, R.id.loginBtnForgotPassword, R.id.loginBtnRegister})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loginBtnSubmit:
                attemptLogin();
                break;
            case R.id.loginBtnForgotPassword:
                ForgetPasswordActivity.start(getContext());
                break;
            case R.id.loginBtnRegister:
                RegisterActivity.start(getContext());
                break;
        }
    }

    /**
     * The dialog shown here is dismissed by onEvent when the platform reports back. Only the QQ
     * call is wrapped in a try block. If it throws, the dialog is closed and a toast is shown.
     * Exceptions from the Weibo or WeChat calls are not caught here.
     */
    @OnClick({R.id.qq, R.id.weibo, R.id.wechat})
    void thirdLoginClick(View view) {
        ((BaseActivity) getActivity()).showProgressDialog().setCanceledOnTouchOutside(false);
        switch (view.getId()) {
            case R.id.qq:
                try {
                    thirdPartyLogin.loginQQ();
                } catch (Exception e) {
                    ((BaseActivity) getActivity()).dismissProgressDialog();
                    showToast("无法使用QQ第三方登录");
                }
                break;
            case R.id.weibo:
                thirdPartyLogin.loginWeibo();
                break;
            case R.id.wechat:
                thirdPartyLogin.loginWeixin();
                break;
        }
    }


    /**
     * Runs three checks in order. Each failing check overwrites focusView and sets its field's
     * error, so focus lands on the last failing field. For example, a valid phone with an empty
     * password focuses the password field, and login is not called.
     */
    private void attemptLogin() {

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mPhoneEdt.getText())) {
            focusView = mPhoneEdt;
            cancel = true;
            mPhoneEdt.setError("请输入手机号");
        }

        if (!Utils.isValidPhoneNum(mPhoneEdt.getText().toString())) {
            focusView = mPhoneEdt;
            cancel = true;
            mPhoneEdt.setError("请输入有效的手机号码");
        }

        if (TextUtils.isEmpty(mPasswordEdt.getText())) {
            focusView = mPasswordEdt;
            cancel = true;
            mPasswordEdt.setError("请输入密码");
        }

        // cancel is only set together with focusView, so focusView is non-null here.
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            login(mPhoneEdt.getText().toString(), mPasswordEdt.getText().toString());
        }
    }

    private void login(String phone, String password){

        // The activity is captured once so that both callbacks use this instance even if
        // getActivity() later returns null.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.showProgressDialog();
        setViewsEnabled(false);

        // Only the MD5 hash of the password is sent to the server.
        String pwd = EncryptUtils.getMD5(password);

        // The request runs on the io scheduler and its callbacks run on the main thread, which the
        // view and dialog calls in the callbacks need.
        addSubscription(
                Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class)
                        .login(phone, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                                    User.changeCurrentUser(result.data, phone);
                                    LogUtil.error("LoginFragment","登录成功");

                                    // Runs only after the new user has been stored by
                                    // changeCurrentUser.
                                    Network.resetTelvaVexApi();
                                    LogUtils.e(User.getCurrentUser());
                                    LogUtils.e(result);

                                    setViewsEnabled(true);
                                    baseActivity.dismissProgressDialog();

                                    MobclickAgent.onProfileSignIn(result.data.userid);
                                    // The alias is the server's userid, and the callback only logs
                                    // whether setting it succeeded.
                                    PushAgent.getInstance(getActivity()).setAlias(result.data.userid, "umeng_alias", (isSuccess, message) -> {
                                        LogUtils.e("UmengSetAlias " + isSuccess + " " + message);
                                    });
                                    EventBus.getDefault().post(new UpdateUserEvent());
                                },
                                throwable -> {
                            showError(throwable);
                            LogUtils.e(throwable);
                                    // setViewsEnabled(true) casts getActivity(), which can throw
                                    // here. Catching the exception lets the dialog still be
                                    // dismissed through the captured baseActivity.
                                    try {
                                        setViewsEnabled(true);
                                    } catch (NullPointerException ignored) {}
                                    baseActivity.dismissProgressDialog();
                                }));

    }

    /**
     * Returns early once the fields have been unbound, so late callbacks leave the views alone.
     * Disabling never closes the dialog; only enabling does. The forgot-password and register
     * buttons are never toggled.
     */
    void setViewsEnabled(boolean enabled) {
        if (mPhoneEdt == null)
            return;
        mPhoneEdt.setEnabled(enabled);
        mPasswordEdt.setEnabled(enabled);
        loginBtnSubmit.setEnabled(enabled);
        if (enabled)
            ((BaseActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields here is what the null check in setViewsEnabled relies on.
        ButterKnife.unbind(this);
    }
}
