/*
 * Shows one card's details and offers unbinding it. getInstance packs the Bank into the arguments,
 * onCreate reads it back and turns on the options menu, and initView fills the text views and then
 * prepares a bottom sheet. Selecting a menu item opens that sheet, and its dismiss view closes it;
 * no presenter is used.
 */
package com.renvato.telvavex.card.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

/**
 * 银行卡详情界面
 */
public class BankCardDetailFragment extends BaseMvpFragmentation {

    @Bind(R.id.tv_bank)
    TextView mTvBank;

    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Bind(R.id.tv_handling_charge)
    TextView mTvHandlingCharge;

    /**
     * Null when the fragment was created without arguments; initView then leaves the text views as
     * the layout defines them.
     */
    private Bank mBank;

    private BottomSheetDialog mBottomSheetDialog;

    /**
     * Use this factory rather than the constructor, so the card rides in the arguments Bundle,
     * which the fragment gets back when it is re-created.
     */
    public static BankCardDetailFragment getInstance(Bank bank) {
        BankCardDetailFragment fragment = new BankCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bank", bank);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in getInstance.
            mBank = (Bank) getArguments().getSerializable("Bank");
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected void initView() {
        getActivity().setTitle("银行卡详情");
        if (mBank != null) {
            mTvBank.setText(mBank.getBankName());
            mTvPhone.setText("123456789");
            mTvHandlingCharge.setText("免手续费");
        }
        // Built once the view exists, so the sheet is ready before a menu tap reaches
        // onOptionsItemSelected.
        setupBottomSheetDialog();
    }

    @Override
    protected void initData() {

    }

    private void setupBottomSheetDialog() {
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        // With a null root the sheet content gets no parent layout params.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.pop_delete_card, null);
        contentView.findViewById(R.id.tv_dismiss).setOnClickListener((view) -> {
          mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.setContentView(contentView);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_just_one_item, menu);
        menu.findItem(R.id.item).setTitle("解除绑定");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the sheet for whichever item is selected, without checking its id.
        mBottomSheetDialog.show();
        return super.onOptionsItemSelected(item);
    }
}
