/*
 * Collects a name and an ID number, keeps them in static fields, and then either closes the
 * activity or moves on to adding a card, depending on the style it was created with. getInstance
 * stores the style in the arguments, onCreate reads it back, and initView uses it to label the
 * button and, in confirm mode, show earlier entries that can no longer be edited. One text watcher
 * on both fields enables the button only while neither field is empty.
 */
package com.renvato.telvavex.bank.verifyName;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.card.add.CardAddFragment;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

public class VerifyNameFragment extends BaseMvpFragmentation {

    @Bind(R.id.et_name_input)
    EditText mEtNameInput;
    @Bind(R.id.et_id_number_input)
    EditText mEtIdNumberInput;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    /**
     * Confirm mode: the button reads as a submit button and, once pressed, finishes the host
     * activity.
     */
    public static final int CONFIRM_STYLE = 1;
    /**
     * 添加银行卡
     */
    public static final int CONTINUE_STYLE = 2;

    private int mStyle;

    /**
     * Static, so entries saved by submit outlive this fragment and are shown read-only by later
     * confirm-mode instances; null means nothing has been submitted yet.
     */
    public static String sName;
    public static String sIdNum;

    public static VerifyNameFragment getInstance(int style) {
        VerifyNameFragment verifyNameFragment = new VerifyNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("style", style);
        verifyNameFragment.setArguments(bundle);
        return verifyNameFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mStyle = arguments.getInt("style");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_name_input;
    }

    @Override
    protected void initView() {
        switch (mStyle) {
            case CONFIRM_STYLE:
                mBtnNext.setText("确认提交");
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when a name is already stored.
                mBtnNext.setVisibility(sName == null ? View.VISIBLE : View.INVISIBLE);
                // 已填写过实名信息时只回显，不可修改
                if (sName != null) {
                    mEtIdNumberInput.setText(sIdNum);
                    mEtNameInput.setText(sName);
                    mEtIdNumberInput.setEnabled(false);
                    mEtNameInput.setEnabled(false);
                }
                break;
            case CONTINUE_STYLE:
                mBtnNext.setText("下一步");
                break;
        }
        setupEditText();
    }

    private void setupEditText() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a one-letter name with an empty ID gives lengths 1 and 0, so the button
                // is disabled and shows the not-allowed background.
                if (mEtNameInput.getText().length() > 0 && mEtIdNumberInput.getText().length() > 0) {
                    mBtnNext.setEnabled(true);
                    mBtnNext.setBackgroundResource(R.drawable.selector_confirm);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setBackgroundResource(R.drawable.bg_submit_not_allow);
                }
            }
        };
        mEtNameInput.addTextChangedListener(textWatcher);
        mEtIdNumberInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_next)
    void submit(View view) {
        // Saved before the switch, so both styles leave the entries in the static fields.
        sName = mEtNameInput.getText().toString();
        sIdNum = mEtIdNumberInput.getText().toString();
        switch (mStyle) {
            case CONFIRM_STYLE:
                getActivity().finish();
                break;
            case CONTINUE_STYLE:
                start(new CardAddFragment());
                break;
        }
    }
}
