/*
 * Second step of the phone change flow. The user requests a verification code for the current
 * account and enters it, and a passing server check moves the flow to step three. A
 * VerifyCodeManager created in onActivityCreated drives the code button and supplies the token
 * that next sends with the code. On success the response's verifyToken is given to the third-step
 * fragment, fetched from the host by index, before nextPage is called.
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
import android.widget.TextView;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneStep2Fragment extends BaseFragment {

	@Bind(R.id.et_verify_code)
	AppCompatEditText etVerifyCode;

	@Bind(R.id.btn_next)
	Button btnNext;

	@Bind(R.id.btn_get_verify_code)
	Button btnGetVerifyCode;

	@Bind(R.id.tv_phone)
	TextView tvPhone;

	/**
	 * Created in onActivityCreated and destroyed in onDestroy, so it outlives an onDestroyView
	 * teardown. It holds the code button and returns the token that next uses.
	 */
	VerifyCodeManager verifyCodeManager;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.include_change_phone_2,
						container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tvPhone.setText(User.getCurrentUser().getPhoneNum());
		verifyCodeManager = new VerifyCodeManager((BaseActivity) getActivity(), btnGetVerifyCode);
		// savedInstanceState, null on first creation, is passed through to the manager.
		verifyCodeManager.start(savedInstanceState, true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public String getStatisticsName() {
		return "修改手机绑定2";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		verifyCodeManager.destroy();
	}

	@OnClick(R.id.btn_next)
	void next() {
		String verifyCode = etVerifyCode.getText().toString();
		// An empty input is caught first. An empty token gets the same wrong-code error as a
		// failed server check, and no network call is made.
		String token = verifyCodeManager.getToken();
		if(TextUtils.isEmpty(verifyCode))
		{
			etVerifyCode.setError("请填写验证码");
			etVerifyCode.requestFocus();
		}else if(TextUtils.isEmpty(token))
		{
			etVerifyCode.setError("验证码错误");
			etVerifyCode.requestFocus();
		}else {
			Disposable subscription =
							Network.getTelvaVexApi().verifyCode(token, verifyCode)
											.subscribeOn(Schedulers.io())
											.observeOn(AndroidSchedulers.mainThread())
											.subscribe((UserResult registerResult) -> {
														// Index 2 must hold a ChangePhoneStep3Fragment,
														// which ChangePhoneActivity adds third. The old
														// token is set before nextPage, so step three has it
														// when shown.
														MultiStepActivity activity = (MultiStepActivity) getActivity();
														((ChangePhoneStep3Fragment) activity.getFragmentList().get(2))
																		.setOldToken(registerResult.data.verifyToken);
														activity.nextPage();
													},
												throwable -> {
														// Any failure, network or server, is shown as a
														// wrong code on the input field.
														etVerifyCode.setError("验证码错误");
														etVerifyCode.requestFocus();
														LogUtils.e(throwable);
												});
			addSubscription(subscription);
		}
	}

	@OnClick(R.id.btn_get_verify_code)
	public void getVerifyCode()
	{
		// The code is requested with the current user's session token, not the phone number shown
		// in tvPhone.
		verifyCodeManager.getVerifyCodeByToken(User.getCurrentUser().getToken());
	}

}
