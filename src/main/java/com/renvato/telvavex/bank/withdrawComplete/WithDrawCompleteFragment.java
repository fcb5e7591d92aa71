/*
 * Shows the withdrawal details screen. initView sets the activity title and builds a vertical list
 * whose adapter draws each WithDrawDepositDetail row through WithDrawDepositDetailViewBinder.
 * initData then fills that adapter with four fixed title and value rows, so setupList must already
 * have run or the adapter would still be null. The confirm button closes the hosting activity.
 */
package com.renvato.telvavex.bank.withdrawComplete;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Title: 提现详情页
 */
public class WithDrawCompleteFragment extends BaseMvpFragmentation {
  @Bind(R.id.recyclerView) RecyclerView  mRecyclerView;
  @Bind(R.id.btn_confirm) Button         mBtnNext;
  private MultiTypeAdapter    mMultiTypeAdapter;

  @Override protected void initView() {
    getActivity().setTitle("提现详情");
    setupList();
  }

  private void setupList() {
    mMultiTypeAdapter = new MultiTypeAdapter();
    // The item class must be registered before items of that class reach the adapter.
    mMultiTypeAdapter.register(WithDrawDepositDetail.class, new WithDrawDepositDetailViewBinder());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mMultiTypeAdapter);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_withdraw_deposit_detail;
  }

  /**
   * This screen uses no presenter, so null is handed to the base class.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override protected void initData() {
    List<WithDrawDepositDetail> list = new ArrayList<>();
    list.add(new WithDrawDepositDetail("预计到账时间","2017-06-22 16:17:17"));
    list.add(new WithDrawDepositDetail("储蓄卡","建设银行尾号1234"));
    list.add(new WithDrawDepositDetail("提现金额","¥100.00"));
    list.add(new WithDrawDepositDetail("手续费","¥0.10"));
    mMultiTypeAdapter.setItems(list);
  }

  /**
   * Called through the debounced listener set by the view binder. Finishing the activity leaves
   * the whole flow instead of popping only this fragment.
   */
  @OnClick(R.id.btn_confirm) void confirm(View view) {
    getActivity().finish();
  }
}
