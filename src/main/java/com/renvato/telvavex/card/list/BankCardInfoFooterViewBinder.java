/*
 * Binds the list's footer row, which starts adding a card. A tap pushes the name verification
 * screen while no name has been verified, otherwise the card add screen directly. Both are pushed
 * through the list fragment's SupportFragmentDelegate passed to the constructor.
 */
package com.renvato.telvavex.card.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.card.add.CardAddFragment;
import com.renvato.telvavex.framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 银行卡列表的脚布局 viewbinder
 */
public class BankCardInfoFooterViewBinder
    extends ItemViewBinder<MultiTypeItem.Footer, BankCardInfoFooterViewBinder.ViewHolder> {

    /**
     * Belongs to the hosting list fragment; used here only to push screens.
     */
    private SupportFragmentDelegate mDelegate;

    public BankCardInfoFooterViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_bank_card_info_footer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull MultiTypeItem.Footer item) {
        // A new listener is set on each bind, replacing the one left on a recycled view, and sName
        // is read at tap time, not at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 未实名认证时先进入实名认证，否则直接添加银行卡
                if (VerifyNameFragment.sName == null) {
                    mDelegate.start(VerifyNameFragment.getInstance(VerifyNameFragment.CONTINUE_STYLE));
                } else {
                    mDelegate.start(new CardAddFragment());
                }
            }
        });
    }

    /**
     * Holds no child views; the whole footer row is the click target.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
