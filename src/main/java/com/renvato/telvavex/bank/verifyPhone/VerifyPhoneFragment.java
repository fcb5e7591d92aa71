/*
 * createPresenter builds VerifyPhonePresenter once, and initData asks it for the bank name, which
 * comes back through transformBank into the label. initView creates the resend timer used by
 * getVerifyCode and onDestroyView, and attaches one watcher to both fields so Next is enabled only
 * for a non-empty phone and a four-character code.
 */
package com.renvato.telvavex.bank.verifyPhone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import me.yokeyword.fragmentation.ISupportFragment;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.bankList.BankListFragment;
import com.renvato.telvavex.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.card.list.BankCardInfoListFragment;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.utils.RegUtils;

/**
 * Phone verification step. It shows the bank, throttles code requests with a countdown, and on
 * Next registers a bank and returns to the screen the flow started from (withdraw or card list).
 */
public class VerifyPhoneFragment extends BaseMvpFragmentation<VerifyPhoneContract.Presenter> implements VerifyPhoneContract.View{

    @Bind(R.id.tv_bank)
    TextView mTvBank;
    @Bind(R.id.et_phone_input)
    EditText mEtPhoneInput;
    @Bind(R.id.tv_verify_code_input)
    TextView mTvVerifyCodeInput;
    @Bind(R.id.et_verify_code_input)
    EditText mEtVerifyCodeInput;
    @Bind(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    private String mCode;

    /**
     * A countdown of 60 seconds with one tick each second.
     */
    private static final int CODE_MILLIS_IN_FUTURE = 60 * 1000;
    private static final int CODE_DOWN_INTERVAL = 1000;

    String verifyCode;

    CountDownTimer resendTimer;


    @Override
    protected VerifyPhoneContract.Presenter createPresenter() {
        if (presenter == null) {
            presenter = new VerifyPhonePresenter(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_verify;
    }

    @Override
    protected void initView() {
        getActivity().setTitle("手机验证");
        resendTimer = new CountDownTimer(CODE_MILLIS_IN_FUTURE, CODE_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set again on each tick, so the button stays unclickable until onFinish restores
                // it.
                mBtnGetVerifyCode.setClickable(false);
                mBtnGetVerifyCode.setBackgroundResource(R.drawable.bg_submit_not_allow);
                // Example: with 45500 ms left, 45500 / 1000 is 45, and minus 1 gives 44 in the
                // label.
                mBtnGetVerifyCode.setText(millisUntilFinished / 1000 - 1 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mBtnGetVerifyCode.setClickable(true);
                mBtnGetVerifyCode.setBackgroundResource(R.drawable.selector_confirm);
                mBtnGetVerifyCode.setText("获取验证码");
            }
        };
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a phone with a three-character code keeps Next disabled; typing a
                // fourth character enables it, and a fifth disables it again.
                if (mEtPhoneInput.getText().length() > 0 && mEtVerifyCodeInput.getText().length() == 4) {
                    mBtnNext.setEnabled(true);
                    mBtnNext.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        };
        // Both fields carry the watcher, so the check runs when either text changes.
        mEtVerifyCodeInput.addTextChangedListener(textWatcher);
        mEtPhoneInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        // The presenter ignores this argument and answers through transformBank with a fixed bank
        // name.
        presenter.codeToBank(verifyCode);
    }

    @Override
    public void transformBank(String bank) {
        mTvBank.setText(bank);
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode(View v) {
        // The countdown starts only for a number RegUtils accepts; otherwise a toast asks for a
        // correct number and the button stays clickable.
        if (RegUtils.isMobileNumber(mEtPhoneInput.getText().toString())) {
            resendTimer.start();
        } else {
            Toast.makeText(getContext(), "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer callbacks write to mBtnGetVerifyCode, so the countdown is stopped together
        // with the view.
        resendTimer.cancel();
    }

    @OnClick(R.id.btn_next)
    void next(View v) {
        // Returns to where the flow started: the withdraw screen, or else the bank card list.
        // SINGLETASK brings that instance back, and the bundle reaches it as a new bundle.
        ISupportFragment origin = findFragment(WithdrawMoneyFragment.class);
        if (origin == null) {
            origin = findFragment(BankCardInfoListFragment.class);
        }
        // A fixed bank becomes the withdraw screen's selected bank and is appended to the shared
        // bank list.
        Bank bank = new Bank("中国建设银行", "1234");
        WithdrawMoneyFragment.sBank = bank;
        BankListFragment.sBanks.add(bank);
        origin.putNewBundle(new Bundle());
        start(origin, SINGLETASK);
    }
}
