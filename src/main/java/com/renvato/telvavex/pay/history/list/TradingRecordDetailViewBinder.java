/*
 * Renders each PayHistoryDetail as one row of the nested list inside a month card.
 * onCreateViewHolder inflates item_trading_record, and the holder binds its views through
 * ButterKnife. onBindViewHolder fills in the plan name and amount and makes the whole row open a
 * new TradingRecordDetailFragment through the shared fragment delegate. The status, date and arrow
 * views are bound but are not filled in here.
 */
package com.renvato.telvavex.pay.history.list;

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
import com.renvato.telvavex.pay.history.detail.TradingRecordDetailFragment;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class TradingRecordDetailViewBinder extends ItemViewBinder<TradingRecord.PayHistoryDetail, TradingRecordDetailViewBinder.ViewHolder> {

    /**
     * The list fragment's delegate, passed down through TradingRecordViewBinder and its holders;
     * calling start on it opens the detail screen.
     */
    private SupportFragmentDelegate mDelegate;

    public TradingRecordDetailViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_trading_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TradingRecord.PayHistoryDetail item) {
        holder.mPayGoodName.setText(item.getPlanName());
        // Money is a float, so -38f shows as -38.0.
        holder.mPayPrice.setText(String.valueOf(item.getMoney()));
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDelegate.start(new TradingRecordDetailFragment());
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pay_status)
        TextView mPayStatus;
        @Bind(R.id.pay_date)
        TextView mPayDate;
        @Bind(R.id.pay_good_name)
        TextView mPayGoodName;
        @Bind(R.id.pay_price)
        TextView mPayPrice;
        @Bind(R.id.img_arrow_right)
        ImageView mImgArrowRight;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields above from the row view; after this they are non-null,
            // provided the layout has those ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
