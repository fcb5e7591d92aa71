/*
 * Screen that hosts the trading-record list. It inflates the single-container activity_fragment
 * layout and loads a new TradingRecordListFragment into fl_container as the root fragment.
 */
package com.renvato.telvavex.pay.history;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragmentActivity;
import com.renvato.telvavex.pay.history.list.TradingRecordListFragment;

public class TradingRecordActivity extends BaseFragmentActivity {
  @Override
  public void onCreate( @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment);
    loadRootFragment(R.id.fl_container, new TradingRecordListFragment());
  }
}
