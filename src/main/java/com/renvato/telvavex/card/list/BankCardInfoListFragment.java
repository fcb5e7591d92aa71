/*
 * Lists the cards in BankListFragment.sBanks followed by one footer row that starts adding a card.
 * setupList registers one binder per item type in a single MultiTypeAdapter, adds cards to sBanks,
 * and fills mList with sBanks plus a footer. onNewBundle rebuilds mList from sBanks the same way
 * and notifies the adapter.
 */
package com.renvato.telvavex.card.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.bankList.BankListFragment;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 银行卡信息列表界面
 */
public class BankCardInfoListFragment extends BaseMvpFragmentation {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;

    /**
     * A raw list, because it mixes Bank items with a Footer; the adapter picks each element's
     * binder by the element's class.
     */
    private List mList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_info_list;
    }

    @Override
    protected void initView() {
        getActivity().setTitle("银行卡信息");
        setupList();
    }

    @Override
    protected void initData() {

    }

    private void setupList() {
        mAdapter = new MultiTypeAdapter();
        // Each class placed in mList needs a binder registered here before the items are set.
        mAdapter.register(Bank.class, new BankCardInfoViewBinder(getSupportDelegate()));
        mAdapter.register(MultiTypeItem.Footer.class, new BankCardInfoFooterViewBinder(getSupportDelegate()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        BankListFragment.sBanks.add(new Bank("中国建设银行", "1234"));
        BankListFragment.sBanks.add(new Bank("中国建设银行", "1234"));
        BankListFragment.sBanks.add(new Bank("中国建设银行", "1234"));

        // mList holds its own references to the current sBanks entries, so later changes to sBanks
        // only show after onNewBundle rebuilds it.
        mList.addAll(BankListFragment.sBanks);
        // Added last so the footer always sits below the cards.
        mList.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mList);
    }

    /**
     * VerifyPhoneFragment brings the list back with a new bundle once it has added a card.
     */
    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // Cleared first so cards are not listed twice; mList stays the same list the adapter was
        // given, so notifyDataSetChanged is enough to redraw.
        mList.clear();
        mList.addAll(BankListFragment.sBanks);
        mList.add(new MultiTypeItem.Footer());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
