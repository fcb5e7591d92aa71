/*
 * Asks for an ID number under the name already verified. initView shows the name from
 * VerifyNameFragment.sName and watches the ID field, switching the next button's enabled state and
 * background as the field goes between empty and non-empty. next then opens the phone check
 * screen, and no presenter is used.
 */
package com.renvato.telvavex.card.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.bank.verifyPhone.VerifyPhoneFragment;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

/**
 * 用于添加银行卡的界面
 */
public class CardAddFragment extends BaseMvpFragmentation {

    @Bind(R.id.tv_name_input)
    TextView mTvNameInput;

    @Bind(R.id.et_id_number_input)
    EditText mEtIdNumberInput;

    @Bind(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_add;
    }

    @Override
    protected void initView() {
        // Falls back to an empty string when no name has been verified yet.
        mTvNameInput.setText(VerifyNameFragment.sName != null? VerifyNameFragment.sName: "");
        mEtIdNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even one character, enables the button; clearing the field back to
                // zero length disables it again and swaps in the not-allowed background.
                if (s.length() > 0) {
                    mBtnNext.setEnabled(true);
                    mBtnNext.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @OnClick(R.id.btn_next)
    void next(View view) {
        start(new VerifyPhoneFragment());
    }

}
