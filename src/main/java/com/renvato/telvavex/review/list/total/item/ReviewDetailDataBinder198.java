/*
 * Renders one ReviewDataDetail as a list row: a play-type label, then odds and a percentage in
 * three columns for win, draw and lose. onCreateViewHolder inflates the row and the ViewHolder
 * binds its views once. onBindViewHolder fills the texts, sets a click that opens
 * HistorySameOddsActivity, and then chooses between the no-data state and the data state. In the
 * data state, the column that getRateTopType names is drawn in red and the other two in grey. Each
 * bind sets every visibility and color again, so a recycled holder shows nothing left over from
 * its previous item.
 */
package com.renvato.telvavex.review.list.total.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.review.data.ReviewDataDetail;
import com.renvato.telvavex.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.ui.OddsAndProbabilityLayout;

import me.drakeet.multitype.ItemViewBinder;

public class ReviewDetailDataBinder198 extends ItemViewBinder<ReviewDataDetail, ReviewDetailDataBinder198.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_review_data_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ReviewDataDetail item) {
        // A play type of exactly 549 gets the first label. Any other value gets the second.
        holder.mTvType.setText(item.getPlayType() == 549 ? "非让球" : "让球");

        holder.mWinLayout.getOdds().setText(String.format("%.2f", item.getH()));
        // A rate of exactly 0 shows "--". Otherwise the rate is scaled by 100 and given two
        // decimals, so 0.4567 becomes "45.67%". The odds line above always formats with two
        // decimals, so 0 shows "0.00".
        holder.mWinLayout.getProbability().setText(item.getH_rate() == 0 ? "--" : String.format("%.2f", (item.getH_rate() * 100)) + "%");

        holder.mDrawLayout.getOdds().setText(String.format("%.2f", item.getD()));
        holder.mDrawLayout.getProbability().setText(item.getD_rate() == 0 ? "--" : String.format("%.2f", (item.getD_rate() * 100)) + "%");

        holder.mLoseLayout.getOdds().setText(String.format("%.2f", item.getA()));
        holder.mLoseLayout.getProbability().setText(item.getA_rate() == 0 ? "--" : String.format("%.2f", (item.getA_rate() * 100)) + "%");

        // Each bind replaces the listener, and the lambda captures this item. A tap therefore
        // opens the history screen for the item the holder currently shows.
        holder.itemView.setOnClickListener(view -> HistorySameOddsActivity.start(holder.context, item.getPlayType(), item.getMatchInfo()));
        //1.判断数据是否为0
        boolean flag = item.getH() == 0 && item.getD() == 0 && item.getA() == 0
                && item.getH_rate() == 0 && item.getD_rate() == 0 && item.getA_rate() == 0;
        // The no-data view appears only when all three odds and all three rates are zero. A single
        // nonzero value is enough to show the columns. The texts set above are still written in
        // the no-data case, but they stay hidden.
        if (flag) {
            //数据为0-----》显示无数据
            setNoData(holder);
        } else {
            setTopData(holder, item);
        }

    }

    private void setNoData(ViewHolder holder) {
        holder.mTvNoData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space the data row takes, so the row height stays
        // the same in both states.
        holder.mLlData.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the data row, hides the no-data text, and recolors all three columns.
     */
    private void setTopData(ViewHolder holder, ReviewDataDetail item) {
        holder.mTvNoData.setVisibility(View.INVISIBLE);
        holder.mLlData.setVisibility(View.VISIBLE);
        //高亮最高项：1-----》胜   2-----》平   3-----》负
        switch (item.getRateTopType()) {
            case 1:
                setWinTextColor(holder, R.color.Red_FFDE553E);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 2:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Red_FFDE553E);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 3:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Red_FFDE553E);
                break;
            default:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
        }
    }


    /**
     * Applies one color resource to both the odds text and the probability text of the win column.
     * The draw and lose helpers below do the same for their columns.
     */
    private void setWinTextColor(ViewHolder holder, int color) {
        setTextViewColor(holder.mWinLayout.getOdds(), color);
        setTextViewColor(holder.mWinLayout.getProbability(), color);
    }

    private void setDrawTextColor(ViewHolder holder, int color) {
        setTextViewColor(holder.mDrawLayout.getOdds(), color);
        setTextViewColor(holder.mDrawLayout.getProbability(), color);

    }

    private void setLoseTextColor(ViewHolder holder, int color) {
        setTextViewColor(holder.mLoseLayout.getOdds(), color);
        setTextViewColor(holder.mLoseLayout.getProbability(), color);
    }

    /**
     * color is a resource id, not a color value. It is resolved through the view's own resources
     * before being applied.
     */
    private void setTextViewColor(TextView textView, int color) {
        textView.setTextColor(textView.getResources().getColor(color));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        Context context;

        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_no_data)
        TextView mTvNoData;
        @Bind(R.id.ll_data)
        LinearLayout mLlData;
        @Bind(R.id.iv_arrow_right)
        ImageView mIvArrowRight;
        @Bind(R.id.win_layout)
        OddsAndProbabilityLayout mWinLayout;
        @Bind(R.id.draw_layout)
        OddsAndProbabilityLayout mDrawLayout;
        @Bind(R.id.lose_layout)
        OddsAndProbabilityLayout mLoseLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
