/*
 * Screen that loads a new WithdrawMoneyFragment into the shared fl_container layout. Unlike
 * VerifyNameActivity, it sets no title.
 */
package com.renvato.telvavex.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.framework.BaseFragmentActivity;

public class WithdrawDepositActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        loadRootFragment(R.id.fl_container, new WithdrawMoneyFragment());
    }
}
