/*
 * First step of the phone change flow. It shows the current account's phone number and, when the
 * verify-code row is tapped, moves the host activity to the next page. Views are bound in
 * onCreateView and unbound in onDestroyView. The label is filled in onActivityCreated, after
 * binding has run.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;

public class ChangePhoneStep1Fragment extends BaseFragment {

	@Bind(R.id.username)
	TextView userName;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.include_change_phone_1,
						container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reads the phone number from the current user, so a logged-in user must exist when the
		// activity is created.
		userName.setText(String.format("你的示例帐号：%s", User.getCurrentUser().getPhoneNum()));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public String getStatisticsName() {
		return "修改手机绑定1";
	}

	/**
	 * Assumes the host is a MultiStepActivity; any other host throws ClassCastException on the
	 * cast.
	 */
	@OnClick(R.id.ll_verify_code)
	void click() {
		((MultiStepActivity) getActivity()).nextPage();
	}

}
