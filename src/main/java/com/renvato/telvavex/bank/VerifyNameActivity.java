/*
 * Screen that sets a fixed title, uses the shared single-container layout and loads
 * VerifyNameFragment as the root fragment.
 */
package com.renvato.telvavex.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.framework.BaseFragmentActivity;

public class VerifyNameActivity extends BaseFragmentActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名信息");
        setContentView(R.layout.activity_fragment);
        // Built with argument 1, while BankListFragment opens the same fragment with 2.
        loadRootFragment(R.id.fl_container, VerifyNameFragment.getInstance(1));
    }
}
