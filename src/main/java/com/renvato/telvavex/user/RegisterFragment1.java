/*
 * First registration step: the user enters a phone number, requests a code through
 * VerifyCodeManager, then submits the code. click() sends the manager's token and the typed code
 * to the verifyCode API on an io thread and handles the reply on the main thread. On a normal
 * sign-up it advances the MultiStepActivity and hands the returned verifyToken to the
 * RegisterFragment2 at index 1. In third-party mode, chosen by whether an "event" argument was
 * passed, bindingPhone registers the third-party account, makes it the current user, finishes the
 * activity and posts UpdateUserEvent. Views bind in onCreateView and unbind in onDestroyView; the
 * manager is created in onActivityCreated and destroyed in onDestroy.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.thirdParty.ThirdPartyLoginHelper;
import com.renvato.telvavex.user.data.UserResult;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment1 extends BaseFragment {


    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    VerifyCodeManager verifyCodeManager;

    /**
     * An empty bundle still makes getArguments() non-null in onActivityCreated;
     * getParcelable("event") then returns null, which selects the normal flow.
     */
    public static RegisterFragment1 newInstance() {
        Bundle args = new Bundle();
        RegisterFragment1 fragment = new RegisterFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterFragment1 newInstance(ThirdPartyEvent event) {
        Bundle args = new Bundle();
        args.putParcelable("event",event);
        RegisterFragment1 fragment = new RegisterFragment1();
        fragment.setArguments(args);
        return fragment;
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_register_1, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        event = getArguments().getParcelable("event");
        isThirdParty = event != null;
        // The cast requires the host activity to be a BaseActivity; the manager receives the code
        // button it works with.
        verifyCodeManager = new VerifyCodeManager((BaseActivity)getActivity(),btnGetVerifyCode,"register");
        verifyCodeManager.start(savedInstanceState);


        etPhone.addTextChangedListener(new PhoneWatcher(btnGetVerifyCode));

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        return "注册1";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager outlives the view and is released only when the fragment itself is
        // destroyed.
        verifyCodeManager.destroy();
    }

    @OnClick(R.id.btn_next)
    void click() {
        LogUtils.e(Boolean.valueOf(isThirdParty));
        // TextUtils.isEmpty treats null and "" alike, so a missing token blocks submission and
        // puts the error and focus on the code field.
        if (TextUtils.isEmpty(verifyCodeManager.getToken())) {
            etVerifyCode.setError("请先获取验证码");
            etVerifyCode.requestFocus();
        } else {
            addSubscription(Network.getTelvaVexApi().verifyCode(verifyCodeManager.getToken(), etVerifyCode.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(telvavexApiResult -> {
                        if (isThirdParty) {
                            bindingPhone(telvavexApiResult.data.verifyToken);
                        } else {
                            // data is kept only in the normal flow; the third-party path passes
                            // the token straight on.
                            data = telvavexApiResult.data;
                            ((MultiStepActivity) getActivity()).nextPage();
                            // Index 1 is RegisterFragment2 because of the order in
                            // RegisterActivity.initFragments; any other fragment there would make
                            // this cast fail.
                            RegisterFragment2 registerFragment2 = (RegisterFragment2) ((MultiStepActivity) getActivity()).getFragmentList().get(1);
                            registerFragment2.verifyToken = data.verifyToken;
                        }
                    }, error -> {
                        // Every failure, network errors included, shows the same code error on the
                        // input.
                        LogUtils.e(error);
                        etVerifyCode.setError("验证码错误");
                    }));
        }


    }

    /**
     * Called only when isThirdParty is true, which means event is non-null, so
     * event.getThirdPlatform() has an object to read.
     */
    private void bindingPhone(String verifyToken) {
        addSubscription(ThirdPartyLoginHelper.registerthirdParty(event.getThirdPlatform(), event.loginData, verifyToken)
                .subscribe(userData -> {
                    User.changeCurrentUser(userData.data);
                    // The activity is finished before UpdateUserEvent is posted; subscribers see
                    // the new user that was set just above.
                    getActivity().finish();
                    EventBus.getDefault().post(new UpdateUserEvent());
                }, throwable -> {
                    showError(throwable);
                }));
    }

    /**
     * Holds the most recent successful verify result; it is set only in the normal flow.
     */
    private UserResult.Data data;
    private ThirdPartyEvent event;
    boolean isThirdParty;

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        String phone = etPhone.getText().toString();
        // An invalid number sends no request; instead it marks the phone field and moves focus to
        // it.
        if (Utils.isValidPhoneNum(phone)) {
            verifyCodeManager.getVerifyCode(phone);
        } else {
            etPhone.setError("请输入有效的手机号");
            etPhone.requestFocus();
        }
    }
}
