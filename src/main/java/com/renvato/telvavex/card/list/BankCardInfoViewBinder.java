/*
 * Renders each Bank in the list as a card row and opens its detail screen on tap.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views once. onBindViewHolder
 * then sets the bank name and a click listener that pushes BankCardDetailFragment for that Bank
 * through the list fragment's delegate.
 */
package com.renvato.telvavex.card.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.card.detail.BankCardDetailFragment;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 列表银行卡item的viewbinder
 */
public class BankCardInfoViewBinder
    extends ItemViewBinder<Bank, BankCardInfoViewBinder.ViewHolder> {

    private SupportFragmentDelegate mDelegate;

    public BankCardInfoViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_card_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Bank item) {
        // Only the name is written; the logo and last-digit views are not touched here.
        viewHolder.mTvBankName.setText(item.getBankName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured on each bind, so a recycled row opens the card it currently
                // shows.
                mDelegate.start(BankCardDetailFragment.getInstance(item));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_bank_logo)
        ImageView mIvBankLogo;

        @Bind(R.id.tv_bank_name)
        TextView mTvBankName;

        @Bind(R.id.rl_card_info)
        RelativeLayout mRlCardInfo;

        @Bind(R.id.tv_bank_last_num)
        TextView mTvBankLastNum;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the fields right after inflation so onBindViewHolder can use them.
            ButterKnife.bind(this, itemView);
        }
    }

}
