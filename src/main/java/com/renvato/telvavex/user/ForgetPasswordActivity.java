/*
 * Screen for resetting a forgotten password through a phone verification code. getVerifyCode
 * checks the phone format and asks VerifyCodeManager to send a code, while PhoneWatcher watches
 * the phone field. Submit runs the Saripaar validator; on success the typed code is checked with
 * verifyCode using the manager's token. The returned data is stored in userData, then
 * resetPassword sends the MD5 hash of the new password. Network calls run on the io scheduler,
 * deliver results on the main thread, and are registered through addSubscription.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.data.UserResult;
import com.renvato.telvavex.utils.EncryptUtils;
import com.renvato.telvavex.utils.Utils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ForgetPasswordActivity extends BaseActivity implements Validator.ValidationListener {

    @Bind(R.id.et_phone)
    AppCompatEditText etPhone;

    @Bind(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    @Bind(R.id.et_verify_code)
    AppCompatEditText etVerifyCode;

    /**
     * Saripaar rejects passwords shorter than 6 characters, and ConfirmPassword requires
     * etPassword2 to match this field.
     */
    @Password(min = 6)
    @Bind(R.id.et_password1)
    AppCompatEditText etPassword1;
    @ConfirmPassword
    @Bind(R.id.et_password2)
    AppCompatEditText etPassword2;
    @Bind(R.id.btn_submit)
    Button submit;

    /**
     * Launches the screen with no extras, so it always starts with empty fields.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    private Validator validator;
    VerifyCodeManager verifyCodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setTitle("忘记密码");
        setHomeUpEnabled(true);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Created after ButterKnife.bind so that btnGetVerifyCode is already set; start receives
        // the saved state.
        verifyCodeManager = new VerifyCodeManager(this, btnGetVerifyCode, "forget");
        verifyCodeManager.start(savedInstanceState);
        setupEditText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verifyCodeManager.destroy();
    }

    @OnClick(R.id.btn_submit)
    void attempSubmit() {
        // The outcome arrives through onValidationSucceeded or onValidationFailed, set up in
        // onCreate.
        validator.validate();
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        String phone = etPhone.getText().toString();
        // An invalid number only marks the field and focuses it; no code request is made.
        if (!Utils.isValidPhoneNum(phone)) {
            etPhone.setError("请输入有效的手机号");
            etPhone.requestFocus();
        } else {
            verifyCodeManager.getVerifyCode(phone);
        }
    }

    private void setupEditText() {
        etPhone.addTextChangedListener(new PhoneWatcher(btnGetVerifyCode));
    }

    @Override
    public void onValidationSucceeded() {
        // The password fields stay disabled while requests run; both failure paths enable them
        // again, and on success the screen finishes.
        etPassword1.setEnabled(false);
        etPassword2.setEnabled(false);
        String accessToken= verifyCodeManager.getToken();
        String new_passwd = EncryptUtils.getMD5(etPassword1.getText().toString());
        String confirm_new_passwd = EncryptUtils.getMD5(etPassword2.getText().toString());
        // verifyCode must succeed first because resetPassword needs the verifyToken it returns.
        addSubscription(
                Network.getTelvaVexApi().verifyCode(accessToken,etVerifyCode.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it->{
                            userData = it.data;
                            submitNewPassword(new_passwd);
                        },error->{
                            // Any failure, including a network error, is shown as a wrong
                            // verification code.
                            etVerifyCode.setError("验证码错误");
                            etPassword1.setEnabled(true);
                            etPassword2.setEnabled(true);
                        })
        );
    }

    private void submitNewPassword(String pass) {
        addSubscription(
                Network.getTelvaVexApi().resetPassword(userData.verifyToken,pass,pass)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it->{
                            showToast("密码已重置");
                            finish();
                        },error->{
                            showErrorToast(error);
                            LogUtils.e(error);
                            etPassword1.setEnabled(true);
                            etPassword2.setEnabled(true);
                        })
        );
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing EditText receives its message and focus, so focus ends on the last one in
        // the list.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stays null until verifyCode succeeds; submitNewPassword relies on it being set.
     */
    UserResult.Data userData;
}
