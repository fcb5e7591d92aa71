/*
 * Drives the withdrawal entry screen. It shows either the stored card from sBank or an add-card
 * prompt, enables submit only when a card exists and the amount field is not empty, and on submit
 * opens the details screen and appends a record to the trading history. Each panel comes from a
 * ViewStub that is inflated lazily, at most once, and cached in fields. initView inflates the
 * panel that matches sBank, and onSupportVisible checks sBank again each time the screen becomes
 * visible, so a value set elsewhere is picked up on return.
 */
package com.renvato.telvavex.bank.withdrawMoney;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.bankList.BankListFragment;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.bank.verifyPhone.VerifyPhoneFragment;
import com.renvato.telvavex.bank.withdrawComplete.WithDrawCompleteFragment;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.pay.history.list.TradingRecord;
import com.renvato.telvavex.pay.history.list.TradingRecordListFragment;

import java.util.Date;
import java.util.List;

/**
 * Title: 提现
 */
public class WithdrawMoneyFragment extends BaseMvpFragmentation implements WithdrawContract.View {
  /**
   * Static and shared by every instance. Null selects the add-card panel and makes the text
   * watcher disable submit.
   */
  public static Bank         sBank;
  @Bind(R.id.tv_withdraw_money) TextView     mTvWithdrawMoney;
  @Bind(R.id.tv_dollar_sign) TextView     mTvDollarSign;
  @Bind(R.id.et_input_money) EditText     mEtInputMoney;
  @Bind(R.id.btn_submit) Button           mBtnSubmit;
  @Bind(R.id.vs_add_bank) ViewStub mVsAddBank;
  /**
   * Found inside the inflated bank panel, and null until inflateBankInfo first runs.
   */
  private TextView     mTvBankLastNum;
  private TextView     mTvBankName;
  /**
   * Root of the inflated add-card stub. It stays null until the first inflation and doubles as the
   * flag that the stub is used up.
   */
  private LinearLayout mLlAddCard;
  /**
   * Root of the inflated bank stub, and also the flag that the bank stub has been inflated.
   */
  private RelativeLayout mRlBankInfo;
  @Bind(R.id.vs_bank) ViewStub mVsBank;

  @Override protected BasePresenter createPresenter() {return getPresenter();}

  /**
   * Creates the presenter on the first call and returns the same one after that.
   */
  protected WithdrawContract.Presenter getPresenter() {
    if(presenter == null) {
      presenter = new WithdrawMoneyPresenter(this);
    }
    return (WithdrawContract.Presenter) presenter;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_withdraw_deposit;
  }


  @Override public void onNewBundle(Bundle args) {
    super.onNewBundle(args);
    // Clearing existing text fires the watcher, which then disables submit.
    mEtInputMoney.getText().clear();
  }

  @Override protected void initView() {
    getActivity().setTitle("提现");

    //show  bankInfo or addCard
    boolean addCard = sBank != null;
    // Only the panel for the current state is inflated here, and onSupportVisible handles later
    // changes.
    if (addCard) {
      inflateBankInfo(sBank);
    } else {
      inflateAddCard();
    }

    // The submit state is worked out again only when the text changes, not when sBank changes.
    mEtInputMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Example: with a card set and "50" typed, the length is 2, so submit is enabled with the
        // active background, and clearing the field disables it again.
        if (sBank == null || mEtInputMoney.getText().length() <= 0) {
          mBtnSubmit.setEnabled(false);
          mBtnSubmit.setBackgroundResource(R.drawable.bg_submit_not_allow);
        } else {
          mBtnSubmit.setEnabled(true);
          mBtnSubmit.setBackgroundResource(R.drawable.selector_confirm);
        }
      }
    });
  }

  @Override protected void initData() {
  }

  /**
   * Also runs after a started fragment is popped and this screen shows again.
   */
  @Override public void onSupportVisible() {
    super.onSupportVisible();
    //show  bankInfo or addCard
    boolean addCard = sBank != null;
    if (addCard) {
      showBankInfo(sBank);
    } else {
      showAddCard();
    }
  }

  private void showAddCard() {
    inflateAddCard();
    mLlAddCard.setVisibility(View.VISIBLE);
    // The bank panel may never have been inflated, hence the null check before hiding it.
    if (mRlBankInfo != null) {
      mRlBankInfo.setVisibility(View.GONE);
    }
  }

  private void showBankInfo(Bank bank) {
    inflateBankInfo(bank);
    mRlBankInfo.setVisibility(View.VISIBLE);
    // The add-card panel may not exist yet, so it is hidden only if it was inflated.
    if (mLlAddCard != null) {
      mLlAddCard.setVisibility(View.GONE);
    }
  }

  private void inflateAddCard() {
    if (mLlAddCard == null) {
      // ViewStub.inflate takes the stub out of the hierarchy, so it can succeed only once. The
      // null check above guards against a second call.
      View inflate = mVsAddBank.inflate();
      // The new root is found by the stub's inflated id, not by the stub's own id.
      mLlAddCard = (LinearLayout) inflate.findViewById(R.id.vs_add_bank_inflatedId);
      mLlAddCard.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // With no stored name the flow starts at name checking, and otherwise it goes straight
          // to phone checking.
          if(VerifyNameFragment.sName == null){
            start(VerifyNameFragment.getInstance(2));
          }else {
            start(new VerifyPhoneFragment());
          }
        }
      });
    }
  }

  /**
   * Inflates the bank stub only on the first call and sets its texts on every call.
   */
  private void inflateBankInfo(Bank bank) {
    if (mRlBankInfo == null) {
      View inflate = mVsBank.inflate();
      mRlBankInfo = (RelativeLayout) inflate.findViewById(R.id.vs_bank_inflatedId);
      mTvBankName = (TextView) mRlBankInfo.findViewById(R.id.tv_bank_name);
      mTvBankLastNum = (TextView) mRlBankInfo.findViewById(R.id.tv_bank_last_num);

      mRlBankInfo.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Tapping the card panel opens the bank list.
          start(new BankListFragment());
        }
      });
    }
    mTvBankName.setText(bank.getBankName());
    // For example, last digits 1234 give the label 尾号为1234储蓄卡.
    mTvBankLastNum.setText("尾号为" + bank.getLastNum() + "储蓄卡");
  }

  @OnClick(R.id.btn_submit) void submit(View view) {
    float money;
    try {
      // Empty or non-numeric text makes Float.valueOf throw, and then submit returns without doing
      // anything. For example, "12.5" gives 12.5f.
      money = Float.valueOf(mEtInputMoney.getText().toString());
    } catch (NumberFormatException e) {
      return;
    }
    // The details screen starts first, and the record is built and stored after that.
    start(new WithDrawCompleteFragment());
    TradingRecord.PayHistoryDetail paylog = new TradingRecord.PayHistoryDetail();
    paylog.setBank(sBank.getBankName());
    paylog.setMoney(money);
    // The label holds today's month and day in the MM月dd日 pattern.
    paylog.setDayOfMonth(DateFormat.format("MM月dd日",new Date()).toString());
    paylog.setPlanName("提现-" + sBank.getBankName());
    // The record goes into the detail list of the last element of sTradingList, so it joins
    // whichever group is last there.
    List<TradingRecord.PayHistoryDetail> payHistroyDetailList = TradingRecordListFragment.sTradingList.get(TradingRecordListFragment.sTradingList.size() - 1).getPayHistoryDetailList();
    payHistroyDetailList.add(paylog);
  }

}
