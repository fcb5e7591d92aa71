/*
 * Binds each Bank to a row that shows its name and a check mark, visible only for the selected id.
 * A click records that bank as selected both in this binder and in WithdrawMoneyFragment.sBank,
 * then refreshes the adapter.
 */
package com.renvato.telvavex.bank.bankList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;

import me.drakeet.multitype.ItemViewBinder;

public class BankListViewBinder extends ItemViewBinder<Bank, BankListViewBinder.ViewHolder> {

    /**
     * One selected id shared by every row; it starts from the constructor value and changes on
     * click.
     */
    private int mSelectId;

    public BankListViewBinder(int selectId) {
        mSelectId = selectId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Bank bank) {
        holder.mTvBankName.setText(bank.getBankName());
        // With mSelectId 3, only the row for bank id 3 shows the mark; GONE hides it without
        // reserving space.
        holder.mIvSelect.setVisibility(mSelectId == bank.getId() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectId = bank.getId();
                WithdrawMoneyFragment.sBank = bank;

                // A full refresh is needed so the previously selected row is rebound and hides its
                // mark.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bank)
        ImageView mIvBank;
        @Bind(R.id.tv_bank_name)
        TextView mTvBankName;
        @Bind(R.id.iv_select)
        ImageView mIvSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
