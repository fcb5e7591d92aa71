/*
 * Shows one ReviewDataDetail row: a handicap label, then for win, draw and lose the odds with a
 * count from the same-odds history and a rate percentage, with the outcome named by rateTopType
 * shown in red. createViewHolder gives the title row the measured height of the data row, and
 * bindData fills the texts, colors and click action. Tapping a row opens HistorySameOddsActivity
 * for that item's play type and match.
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
import com.renvato.telvavex.review.data.Odds;
import com.renvato.telvavex.review.data.ReviewDataDetail;
import com.renvato.telvavex.review.history.HistorySameOddsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class ReviewDetailDataBinder extends ItemViewBinder<ReviewDataDetail, ReviewDetailDataBinder.ViewHolder> {

    /**
     * Cached once per binder instance; 0 means nothing has been measured yet.
     */
    private int mTittleLayoutHeight;

    @NonNull
    @Override
    protected ReviewDetailDataBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReviewDetailDataBinder.ViewHolder holder, @NonNull ReviewDataDetail item) {
        bindData(holder, item);
    }

    @NonNull
    protected ReviewDetailDataBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_review_data_detail_199, parent, false);
        ReviewDetailDataBinder.ViewHolder viewHolder = new ReviewDetailDataBinder.ViewHolder(view);
        // Measure the data row once and give the title row the same height
        if (mTittleLayoutHeight == 0) {
            // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural height. Only the
            // first holder is measured, and later holders reuse that height.
            viewHolder.mLlData.measure(0, 0);
            mTittleLayoutHeight = viewHolder.mLlData.getMeasuredHeight();
        }
        // This runs for every new holder, not just the first, so every title row gets the cached
        // height.
        viewHolder.mLlDataTittle.getLayoutParams().height = mTittleLayoutHeight;
        return viewHolder;
    }

    protected void bindData(@NonNull final ReviewDetailDataBinder.ViewHolder holder, @NonNull final ReviewDataDetail item) {
        // 549: non-handicap play type
        boolean isOneDay = item.getPlayType() == 549;
        // The handicap is truncated to int before display: fixedodds 1.0 shows "(+1)", -1.5 shows
        // "(-1)", and 0 shows "(0)".
        holder.mTvType.setText(isOneDay ? "非让球" : "让球" + ((int) item.getFixedodds() > 0 ? "(+" + ((int) item.getFixedodds()) + ")" : "(" + ((int) item.getFixedodds()) + ")"));
        Odds.Sameodds info = item.getMatchInfo().getOdds().getSameodds();
        // The history total comes from had_count for play type 549 and from hhad_count otherwise;
        // the rates below follow the same split.
        int total = isOneDay ? info.getHad_count() : info.getHhad_count();
        // The count is the total times the rate, rounded: total 20 with rate 0.35 gives 7.
        int winCount = Math.round(total * (isOneDay ? info.getH_rate() : info.getHh_rate()));
        holder.mTvWinOdds.setText(String.format("%.2f", item.getH()) + "（" + winCount + "胜）");
        // A rate of exactly 0 shows "--"; otherwise it shows a percentage with 2 decimals, so
        // 0.4567 becomes "45.67%".
        holder.mTvWinProbability.setText(item.getH_rate() == 0 ? "--" : String.format("%.2f", item.getH_rate() * 100) + "%");

        int drawCount = Math.round(total * (isOneDay ? info.getD_rate() : info.getHd_rate()));
        holder.mTvDrawOdds.setText(String.format("%.2f", item.getD()) + "（" + drawCount + "平）");
        holder.mTvDrawProbability.setText(item.getD_rate() == 0 ? "--" : String.format("%.2f", item.getD_rate() * 100) + "%");

        int loseCount = Math.round(total * (isOneDay ? info.getA_rate() : info.getHa_rate()));
        holder.mTvLoseOdds.setText(String.format("%.2f", item.getA()) + "（" + loseCount + "负）");
        holder.mTvLoseProbability.setText(item.getA_rate() == 0 ? "--" : String.format("%.2f", item.getA_rate() * 100) + "%");
        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(view->{
            HistorySameOddsActivity.start(holder.context,item.getPlayType(),item.getMatchInfo());
        });
        // Both branches set both visibilities and all three colors, so a recycled row keeps
        // nothing from its previous item.
        if (item.getH_rate() == 0 && item.getD_rate() == 0 && item.getA_rate() == 0) {
            setNoData(holder);
            setWinTextColor(holder, R.color.Grey_FF818181);
            setDrawTextColor(holder, R.color.Grey_FF818181);
            setLoseTextColor(holder, R.color.Grey_FF818181);
        } else {
            setTopData(holder, item);
        }
    }

    private void setNoData(ViewHolder holder) {
        holder.mTvNoData.setVisibility(View.VISIBLE);
        holder.mLlProbability.setVisibility(View.INVISIBLE);
    }

    private void setTopData(ViewHolder holder, ReviewDataDetail item) {
        holder.mTvNoData.setVisibility(View.INVISIBLE);
        holder.mLlProbability.setVisibility(View.VISIBLE);
        // rateTopType 1, 2 or 3 turns win, draw or lose red; any other value leaves all three
        // grey.
        switch (item.getRateTopType()) {
            case 1:
                setWinTextColor(holder, R.color.Red_DE553E);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 2:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Red_DE553E);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 3:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Red_DE553E);
                break;
            default:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
        }
    }

    private void setWinTextColor(ViewHolder holder, int colorResId) {
        setTextViewColor(holder.mTvWinOdds, colorResId);
        setTextViewColor(holder.mTvWinProbability, colorResId);
    }

    private void setDrawTextColor(ViewHolder holder, int colorResId) {
        setTextViewColor(holder.mTvDrawOdds, colorResId);
        setTextViewColor(holder.mTvDrawProbability, colorResId);
    }

    private void setLoseTextColor(ViewHolder holder, int colorResId) {
        setTextViewColor(holder.mTvLoseOdds, colorResId);
        setTextViewColor(holder.mTvLoseProbability, colorResId);
    }

    private void setTextViewColor(TextView textView, int colorResId) {
        // Resolves the color resource through the view's own resources and applies it to the text.
        textView.setTextColor(textView.getResources().getColor(colorResId));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_odds_and_probability_tittle)
        ViewGroup mLlDataTittle;
        @Bind(R.id.layout_today_review_odds)
        ViewGroup mOddsLayout;
        @Bind(R.id.layout_today_review_probability)
        ViewGroup mProbabilityLayout;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_win_odds)
        TextView mTvWinOdds;
        @Bind(R.id.tv_draw_odds)
        TextView mTvDrawOdds;
        @Bind(R.id.tv_lose_odds)
        TextView mTvLoseOdds;
        @Bind(R.id.tv_win_probability)
        TextView mTvWinProbability;
        @Bind(R.id.tv_draw_probability)
        TextView mTvDrawProbability;
        @Bind(R.id.tv_lose_probability)
        TextView mTvLoseProbability;
        @Bind(R.id.ll_probability)
        LinearLayout mLlProbability;
        @Bind(R.id.ll_data)
        LinearLayout mLlData;
        @Bind(R.id.tv_no_data)
        TextView mTvNoData;
        @Bind(R.id.iv_arrow_right)
        ImageView mIvArrowRight;
        /**
         * Kept from the item view so that the click handler can start the history activity.
         */
        Context context;
        ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because createViewHolder reads mLlData and mLlDataTittle
            // right after construction.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
