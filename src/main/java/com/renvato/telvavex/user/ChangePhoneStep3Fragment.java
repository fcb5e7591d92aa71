/*
 * Third step of changing the bound phone number. The user enters a new number and requests a code
 * through VerifyCodeManager, then submits the code. A successful check returns a fresh
 * verifyToken, which changePhone sends with the current user's token and oldToken. The returned
 * user replaces the current one and the host activity finishes. Views are bound in onCreateView
 * and unbound in onDestroyView, while the manager lives from onActivityCreated to onDestroy.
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
import com.renvato.telvavex.user.data.UserResult;
import com.renvato.telvavex.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改手机号3
 */
public class ChangePhoneStep3Fragment extends BaseFragment {

    @Bind(R.id.et_phone) EditText etPhone;
    @Bind(R.id.btn_get_verify_code) Button btnGetVerifyCode;
    @Bind(R.id.et_verify_code) EditText etVerifyCode;
    @Bind(R.id.btn_next) Button btnNext;

    /**
     * Owns the code-request state for the send button and supplies the token that next sends with
     * the code.
     */
    VerifyCodeManager verifyCodeManager;
    /**
     * Set from outside through setOldToken and passed unchanged to changePhone, so it must be set
     * before a code is submitted.
     */
    String oldToken;
    /**
     * Holds the manager's token while the code is checked, then is replaced by the token the
     * server returns.
     */
    String verifyToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_change_phone_3, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The manager is created only after the views exist, because it needs the already bound
        // send button.
        verifyCodeManager = new VerifyCodeManager((BaseActivity) getActivity(), btnGetVerifyCode, "ChangePhoneStep3");
        // Passing the saved state lets the manager restore its state when the fragment is
        // recreated.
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
        return "修改手机绑定3";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the manager created in onActivityCreated.
        verifyCodeManager.destroy();
    }

    public void setOldToken(String token) {
        this.oldToken = token;
    }

    @OnClick(R.id.btn_next)
    void next() {
        String verifyCode = etVerifyCode.getText().toString();
        // An empty code never reaches the network. Only the field error is shown and focus moves
        // to it.
        if (TextUtils.isEmpty(verifyCode)) {
            etVerifyCode.setError("请填写验证码");
            etVerifyCode.requestFocus();
        } else {
            verifyToken = verifyCodeManager.getToken();
            addSubscription(Network.getTelvaVexApi().verifyCode(verifyToken, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserResult result) -> {
                    // The server's token replaces the one sent, and changePhone uses this new
                    // value.
                    verifyToken = result.data.verifyToken;
                    changePhone();
                }, e -> {
                    // Any failure of this call, including a network error, is reported as a wrong
                    // code.
                    etVerifyCode.setError("验证码错误");
                    etVerifyCode.requestFocus();
                }));
        }
    }

    /**
     * 绑定新手机号
     */
    private void changePhone() {
        // Sends three tokens: the logged-in user's, the one from the earlier step, and the one
        // just verified.
        addSubscription(Network.getTelvaVexApi().changePhone(User.getCurrentUser().getToken(), oldToken, verifyToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((UserResult result) -> {
                // Replaces the stored current user before the activity closes, so later screens
                // see the new number.
                User.changeCurrentUser(result.data); // 保存最新用户信息
                ((MultiStepActivity) getActivity()).finishWithResult();
                LogUtils.e(result.data);
            }, e -> {
                showError(e);
                LogUtils.e(e);
            }));
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        String phone = etPhone.getText().toString();
        // The empty check runs first, so only non-empty text reaches the format check, and either
        // failure stops the request.
        if (TextUtils.isEmpty(phone) || !Utils.isValidPhoneNum(phone)) {
            etPhone.setError("请输入有效的手机号码");
            etPhone.requestFocus();
            return;
        }

        verifyCodeManager.getVerifyCode(phone);
    }
}
