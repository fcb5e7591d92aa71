/*
 * Binds each SelectDataBean into a three-row text item of the lottery_item_pre_order layout for a
 * MultiType list. The MultiType hooks forward to protected inflate and bind methods, which a
 * subclass can override.
 */
package com.example.buyinglottery.old.order.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.buyinglottery.R;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;

import me.drakeet.multitype.ItemViewBinder;

public class PreOrderItemViewBinder extends ItemViewBinder<SelectDataBean, PreOrderItemViewBinder.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectDataBean item) {
        bindFootballItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateFootballViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateFootballViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.lottery_item_pre_order, parent, false);
        return new ViewHolder(root);
    }

    protected void bindFootballItem(@NonNull ViewHolder holder, @NonNull SelectDataBean item) {
        LotteryHolder lotteryHolder = item.getLotteryHolder();
        holder.titleView.setText(lotteryHolder.getNum() + lotteryHolder.getMatch().getNum());
        // getH_cn goes on the first line and getA_cn on the last, the opposite of the basketball
        // binder.
        holder.teamsView.setText(lotteryHolder.getMatch().getH_cn() + "\nvs\n" + lotteryHolder.getMatch().getA_cn());
        // Takes the holder's football content as HTML. Otherwise binding matches the basketball
        // binder, with the same layout and row ids.
        holder.contentView.setText(Html.fromHtml(lotteryHolder.getFootballAllSelectMapContent()));
    }

    /**
     * Finds the three TextViews once per inflated view, so binding never has to search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView teamsView;
        TextView contentView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_row_1);
            teamsView = (TextView) itemView.findViewById(R.id.tv_row_2);
            contentView = (TextView) itemView.findViewById(R.id.tv_row_3);
        }
    }
}
