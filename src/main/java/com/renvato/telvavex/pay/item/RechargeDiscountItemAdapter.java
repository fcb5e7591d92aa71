/*
 * Shows recharge offers as list rows with a discount line. convert casts each raw list element to
 * RechargeItem and passes it to bindItem, which fills the one text view of the layout named by
 * getLayoutResId.
 */
package com.renvato.telvavex.pay.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.pay.data.RechargeItem;

import java.util.List;

public class RechargeDiscountItemAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The raw list must hold only RechargeItem objects, or this cast throws when the row is
        // bound.
        bindItem(baseViewHolder, (RechargeItem) o);
    }

    public RechargeDiscountItemAdapter(Context context, List entities0) {

        super(context, entities0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_recharge_discount;
    }

    protected void bindItem(BaseViewHolder baseViewHolder, RechargeItem entity) {

        // For example, price 100 and jingcaiCurrency 20 give "充100元送20"; %d needs integral values,
        // or String.format throws.
        baseViewHolder.setText(R.id.price, String.format("充%d元送%d", entity.price, entity.jingcaiCurrency));

    }

}
