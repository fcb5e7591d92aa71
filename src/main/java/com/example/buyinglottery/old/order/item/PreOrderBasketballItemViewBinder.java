/*
 * Binds each SelectDataBean into a three-row text item of the lottery_item_pre_order layout for a
 * MultiType list. onCreateViewHolder and onBindViewHolder only forward to protected methods, so a
 * subclass can change inflation or binding without touching the MultiType hooks.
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

public class PreOrderBasketballItemViewBinder extends ItemViewBinder<SelectDataBean, PreOrderBasketballItemViewBinder.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectDataBean item) {
        bindBasketballItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateBasketballViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateBasketballViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for layout params.
        View root = inflater.inflate(R.layout.lottery_item_pre_order, parent, false);
        return new ViewHolder(root);
    }

    protected void bindBasketballItem(@NonNull ViewHolder holder, @NonNull SelectDataBean item) {
        LotteryHolder lotteryHolder = item.getLotteryHolder();
        holder.titleView.setText(lotteryHolder.getNum() + lotteryHolder.getMatch().getNum());
        // Teams show getA_cn above getH_cn with vs between them, the reverse of the football
        // binder's order.
        holder.teamsView.setText(lotteryHolder.getMatch().getA_cn() + "\nvs\n" + lotteryHolder.getMatch().getH_cn());
        // The holder's basketball content is HTML markup, so Html.fromHtml turns it into styled
        // text before it is shown.
        holder.contentView.setText(Html.fromHtml(lotteryHolder.getBasketAllSelectMapContent()));
    }

    /**
     * Looks up the three rows once per inflated view so that each later bind only sets text.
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
