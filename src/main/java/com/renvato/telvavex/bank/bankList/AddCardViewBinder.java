/*
 * Renders a MultiTypeItem.Footer as an inflated add-card row. BankListFragment registers the
 * AddCardViewBinder from the withdrawMoney package for footers, not this one.
 */
package com.renvato.telvavex.bank.bankList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class AddCardViewBinder extends ItemViewBinder<MultiTypeItem.Footer, AddCardViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bank_list_add_card, parent, false);
        return new ViewHolder(root);
    }

    /**
     * The footer carries no data and no click handler is set here, so the row stays static.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Footer footer) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
