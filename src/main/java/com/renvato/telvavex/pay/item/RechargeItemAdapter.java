/*
 * Shows recharge options as list rows. convert casts each raw element to RechargeItem and hands it
 * to bindItem. bindItem fills the price text, the currency text and the hot marker in the layout
 * given by getLayoutResId.
 */
package com.renvato.telvavex.pay.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.pay.data.RechargeItem;

import java.util.List;

public class RechargeItemAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The list passed to the constructor must contain only RechargeItem objects.
        bindItem(baseViewHolder, (RechargeItem) o);
    }

    public RechargeItemAdapter(Context context, List entities0) {

        super(context, entities0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_rechager;
    }

    protected void bindItem(BaseViewHolder baseViewHolder, RechargeItem entity) {

        // For example, a price of 30 shows as "30元".
        baseViewHolder.setText(R.id.price, String.format("%d元", entity.price));

        baseViewHolder.setText(R.id.currency, String.format("%d", entity.jingcaiCurrency));

        // setVisible hides the marker when isHot is false rather than removing it, so the row
        // keeps its layout space.
        baseViewHolder.setVisible(R.id.hot_flag, entity.isHot);
    }

}
