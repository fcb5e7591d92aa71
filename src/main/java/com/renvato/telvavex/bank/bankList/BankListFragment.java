/*
 * Shows the saved bank cards as a selectable list ending in an add-card footer. initData builds a
 * MultiTypeAdapter with a Bank row binder, preselected with the id of WithdrawMoneyFragment.sBank.
 * It also registers a footer binder whose click opens either card entry or name verification, then
 * fills the list from the static sBanks. Selection and identity state pass through static fields
 * of WithdrawMoneyFragment and VerifyNameFragment, not through fragment arguments.
 */
package com.renvato.telvavex.bank.bankList;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.card.add.CardAddFragment;
import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BankListFragment extends BaseMvpFragmentation{

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Copied into mBanks once in initData, so it must be filled before this fragment shows; later
     * changes are not displayed.
     */
    public static List<Bank> sBanks = new ArrayList<>();

    private MultiTypeAdapter mAdapter;
    /**
     * Raw list because it mixes Bank items with a trailing Footer.
     */
    private List mBanks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_bank_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(Bank.class,
                new BankListViewBinder(WithdrawMoneyFragment.sBank.getId()));
        mAdapter.register(MultiTypeItem.Footer.class,
                new com.renvato.telvavex.bank.withdrawMoney.AddCardViewBinder(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With both name and ID number already set, the user goes straight to
                        // adding a card. Otherwise name verification opens first, with argument 2.
                        if (VerifyNameFragment.sName != null && VerifyNameFragment.sIdNum != null) {
                            start(new CardAddFragment());
                        } else {
                            start(VerifyNameFragment.getInstance(2));
                        }
                    }
                }));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutDivider divider = new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .build();
        mRecyclerView.addItemDecoration(divider);

        // The footer is appended after the banks so it renders last.
        mBanks.addAll(sBanks);
        mBanks.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mBanks);
    }
}
