/*
 * Draws one statistics row per month entry, with a scope label and two groups of six values,
 * current and month. createBaseViewHolder returns a SameMonthItemViewHolder so that convert can
 * cast to it. bindMonth writes each value through setText, which shows "--" for null. It also
 * passes both high-odds strings to setHighOddsColor, which turns the percentage into a selected,
 * disabled or normal view state.
 */
package com.renvato.telvavex.home.samemonth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;

public class SameMonthItemAdapter extends BaseQuickAdapter<SameMonthStatistics.SameMonth, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SameMonthStatistics.SameMonth item) {
        // The cast depends on createBaseViewHolder below returning this holder type.
        bindMonth((SameMonthItemViewHolder) helper, item);
    }

    public SameMonthItemAdapter() {
        super(R.layout.layout_samemonth_item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new SameMonthItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    protected void bindMonth(SameMonthItemViewHolder itemHolder, SameMonthStatistics.SameMonth item) {
        // Every bound row shows the content container and hides the placeholder view, whatever
        // state the recycled holder was in.
        itemHolder.llContent.setVisibility(View.VISIBLE);
        itemHolder.empty.setVisibility(View.GONE);

        setText(itemHolder.tvScope, item.getScope());

        setText(itemHolder.tvNowH, item.getNow_h());
        setText(itemHolder.tvNowD, item.getNow_d());
        setText(itemHolder.tvNowA, item.getNow_a());
        setText(itemHolder.tvNowHigh, item.getNow_high());
        setText(itemHolder.tvNowDown, item.getNow_down());
        setText(itemHolder.tvNowHighOdds, item.getNow_high_odds());
        // The state is taken from the raw string on the item, not the displayed text, so a null
        // value shows "--" and gets the normal state.
        setHighOddsColor(itemHolder.tvNowHighOdds, item.getNow_high_odds());

        setText(itemHolder.tvMonthH, item.getMonth_h());
        setText(itemHolder.tvMonthD, item.getMonth_d());
        setText(itemHolder.tvMonthA, item.getMonth_a());
        setText(itemHolder.tvMonthHigh, item.getMonth_high());
        setText(itemHolder.tvMonthDown, item.getMonth_down());
        setText(itemHolder.tvMonthHighOdds, item.getMonth_high_odds());
        setHighOddsColor(itemHolder.tvMonthHighOdds, item.getMonth_high_odds());
    }

    private void setHighOddsColor(TextView tv, String rate) {
        //大于60%为选中状态，小于40%为不可用状态，其余为普通状态
        if (tv != null) {
            if (rate == null) {
                tv.setSelected(false);
                tv.setEnabled(true);
            } else {
                // A non-numeric value such as "--" or "" gets the normal state.
                Float fRate;
                try {
                    // Only percent signs are removed before parsing. "65.5%" gives 65.5, which is
                    // above 60, so the view is selected and enabled. "30%" gives 30, which is
                    // below 40, so the view is disabled. Exactly 40 or 60 fall to the normal
                    // state.
                    fRate = Float.valueOf(rate.replace("%", ""));
                } catch (NumberFormatException e) {
                    tv.setSelected(false);
                    tv.setEnabled(true);
                    return;
                }
                if (fRate > 60) {
                    tv.setSelected(true);
                    tv.setEnabled(true);
                } else if (fRate < 40) {
                    tv.setSelected(false);
                    tv.setEnabled(false);
                } else {
                    tv.setSelected(false);
                    tv.setEnabled(true);
                }
            }
        }
    }

    /**
     * A null view is ignored, and a null text shows "--", so a missing field never leaves the text
     * of a recycled row behind.
     */
    private void setText(TextView tv, String text) {
        if (tv != null) {
            if (text == null) {
                tv.setText("--");
            } else {
                tv.setText(text);
            }
        }
    }

    /**
     * Binds its fields in the constructor, so every holder is ready before createBaseViewHolder
     * returns it.
     */
    class SameMonthItemViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_scope)
        TextView tvScope;
        @Bind(R.id.tv_now_h)
        TextView tvNowH;
        @Bind(R.id.tv_now_d)
        TextView tvNowD;
        @Bind(R.id.tv_now_a)
        TextView tvNowA;
        @Bind(R.id.tv_now_high)
        TextView tvNowHigh;
        @Bind(R.id.tv_now_down)
        TextView tvNowDown;
        @Bind(R.id.tv_now_high_odds)
        TextView tvNowHighOdds;
        @Bind(R.id.tv_month_h)
        TextView tvMonthH;
        @Bind(R.id.tv_month_d)
        TextView tvMonthD;
        @Bind(R.id.tv_month_a)
        TextView tvMonthA;
        @Bind(R.id.tv_month_high)
        TextView tvMonthHigh;
        @Bind(R.id.tv_month_down)
        TextView tvMonthDown;
        @Bind(R.id.tv_month_high_odds)
        TextView tvMonthHighOdds;
        @Bind(R.id.ll_content)
        LinearLayout llContent;
        @Bind(R.id.empty)
        View empty;

        public SameMonthItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
