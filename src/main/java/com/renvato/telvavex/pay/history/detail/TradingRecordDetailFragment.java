/*
 * Detail screen for one trade. It inflates its layout and sets the activity title, creates no
 * presenter and loads nothing in initData, so it shows only what the layout itself holds.
 */
package com.renvato.telvavex.pay.history.detail;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

public class TradingRecordDetailFragment extends BaseMvpFragmentation {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trading_record_detail;
    }

    @Override
    protected void initView() {
      getActivity().setTitle("交易详情");

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null makes this fragment run without a presenter.
        return null;
    }

    @Override
    protected void initData() {

    }
}
