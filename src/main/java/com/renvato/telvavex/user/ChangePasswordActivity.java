/*
 * Screen that either changes the logged-in user's password or sets a first one, chosen by a
 * boolean intent extra. start packs the flag, and onCreate reads it and hides the current-password
 * field in set mode. attemptSubmit validates the fields and passes MD5 hashes to changePassword,
 * which calls the API on an io thread and handles the reply on the main thread. On success the
 * returned user replaces the current one and the screen closes; in set mode an UpdateUserEvent is
 * also posted on the default EventBus.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.data.UserResult;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.utils.EncryptUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity {

	@Bind(R.id.current_password)
	AppCompatEditText mCurrentPassword;

	@Bind(R.id.new_password)
	AppCompatEditText mNewPassword;

	@Bind(R.id.confirm_password)
	AppCompatEditText mConfirmPassword;

	@Bind(R.id.btn_submit)
	Button mSubmit;

	private static final String EXTRA_SET_PWD = "setPassword";

	/**
	 * True in set mode. It decides whether the current password is required and which value is
	 * hashed as the old password.
	 */
	private boolean isSetPassword;

	public static void start(Context context, boolean setPassword) {
		Intent intent = new Intent(context, ChangePasswordActivity.class);
		intent.putExtra(EXTRA_SET_PWD, setPassword);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		ButterKnife.bind(this);
		setTitle("修改密码");
		setHomeUpEnabled(true);

		// A missing extra defaults to false, so a launch without it runs in change mode.
		isSetPassword = getIntent().getBooleanExtra(EXTRA_SET_PWD, false);
		mCurrentPassword.setVisibility(isSetPassword ? View.GONE : View.VISIBLE);
	}

	private void debug() {
		mCurrentPassword.setText("123456");
		mConfirmPassword.setText("123456");
		mNewPassword.setText("123456");
	}

	@OnClick(R.id.btn_submit)
	void attemptSubmit() {
		String current = mCurrentPassword.getText().toString();
		String newPwd = mNewPassword.getText().toString();
		String confirm = mConfirmPassword.getText().toString();

		// Checks run in order and stop at the first failure, focusing that field. The current
		// password is required only in change mode, because its field is hidden in set mode.
		if (TextUtils.isEmpty(current) && !isSetPassword) {
			mCurrentPassword.setError("密码不能为空");
			mCurrentPassword.requestFocus();
		} else if (TextUtils.isEmpty(newPwd)) {
			mNewPassword.setError("密码不能为空");
			mNewPassword.requestFocus();
		} else if (!newPwd.equals(confirm)) {
			mConfirmPassword.setError("新密码不一致");
			mConfirmPassword.requestFocus();
		} else {
			// Set mode has no current password, so the new password's hash is also sent as the old
			// one; for a new password "abc", both arguments are getMD5("abc").
			String originPassword = EncryptUtils.getMD5(isSetPassword ? newPwd : current);
			changePassword(originPassword, EncryptUtils.getMD5(newPwd));
		}
	}

	private void changePassword(String oldPwd, String newPwd) {
		showProgressDialog();
		// The new hash fills both of the last two arguments, since the equality check has already
		// run locally. Results arrive on the main thread, where the dialog, toast and finish are
		// called.
		Disposable subscription = Network.getTelvaVexApi()
						.changePassword(User.getCurrentUser().getToken(), oldPwd, newPwd, newPwd)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe((UserResult result) -> {
										LogUtils.e(result.data);
										dismissProgressDialog();
										showToast("修改成功");
										User.changeCurrentUser(result.data);
										// The lambda keeps running after finish(), so the event
										// below is still posted.
										finish();
										// 如果是设置密码,通导用户状态更新的事件
										if (isSetPassword) {
											EventBus.getDefault().post(new UpdateUserEvent());
										}
									}
							, error -> {
										LogUtils.e(error);
										dismissProgressDialog();
										showErrorToast(error);
									}
						);
		addSubscription(subscription);
	}

	@Override
	protected boolean requiresLogin() {
		return true;
	}
}
