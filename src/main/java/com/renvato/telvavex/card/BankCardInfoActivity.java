/*
 * Hosts the bank card screens: it inflates a single-container layout and loads the card list
 * fragment into it as the root, and later screens are pushed from that list.
 */
package com.renvato.telvavex.card;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.R;
import com.renvato.telvavex.card.list.BankCardInfoListFragment;
import com.renvato.telvavex.framework.BaseFragmentActivity;

/**
 * 银行卡管理界面的activity
 */
public class BankCardInfoActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        loadRootFragment(R.id.fl_container, new BankCardInfoListFragment());
    }
}
