/*
 * Fills list rows with month figures taken from SameMonth items, using a holder whose view fields
 * ButterKnife binds. The base adapter inflates item_same_month and gets the holder from
 * createBaseViewHolder. For each item it then calls convert, which casts and forwards to
 * bindMonth. bindMonth either shows the empty placeholder or fills two parallel blocks of figures,
 * "now" and "month". It writes null values as "--" and marks each high-odds percentage with a view
 * state chosen by band.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;

/**
 * Extends the raw BaseQuickAdapter, so items arrive as Object. Every item added must be a
 * SameMonth, or convert throws ClassCastException.
 */
public class SameMonthAdapter extends BaseQuickAdapter {

    public SameMonthAdapter() {
        super(R.layout.item_same_month);
    }

    /**
     * Makes every holder a SameMonthViewHolder; the cast in convert depends on this.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new SameMonthViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindMonth((SameMonthViewHolder) baseViewHolder, (SameMonth) o);
    }

    /**
     * Title and type are written for every row, empty or not. The other fields are only written
     * when there is content, so an empty row's hidden views keep whatever they last showed until
     * the row is filled again.
     */
    protected void bindMonth(SameMonthViewHolder holder, SameMonth sameMonth) {
        setText(holder.tvTitle, sameMonth.getTitle());
        setText(holder.tvType, sameMonth.getType());
        // Both visibilities are set in each branch because holders are recycled. A row last used
        // for an empty item must show its content again, and the reverse.
        if (sameMonth.isEmpty()) {
            holder.llContent.setVisibility(View.GONE);
            holder.empty.setVisibility(View.VISIBLE);
        } else {
            holder.llContent.setVisibility(View.VISIBLE);
            holder.empty.setVisibility(View.GONE);
            setText(holder.tvScope, sameMonth.getScope());

            setText(holder.tvNowH, sameMonth.getNow_h());
            setText(holder.tvNowD, sameMonth.getNow_d());
            setText(holder.tvNowA, sameMonth.getNow_a());
            setText(holder.tvNowHigh, sameMonth.getNow_high());
            setText(holder.tvNowDown, sameMonth.getNow_down());
            setText(holder.tvNowHighOdds, sameMonth.getNow_high_odds());
            // The band comes from the raw odds string, not from the text shown. A null odds value
            // shows "--" and gets the middle band.
            setHighOddsColor(holder.tvNowHighOdds, sameMonth.getNow_high_odds());

            setText(holder.tvMonthH, sameMonth.getMonth_h());
            setText(holder.tvMonthD, sameMonth.getMonth_d());
            setText(holder.tvMonthA, sameMonth.getMonth_a());
            setText(holder.tvMonthHigh, sameMonth.getMonth_high());
            setText(holder.tvMonthDown, sameMonth.getMonth_down());
            setText(holder.tvMonthHighOdds, sameMonth.getMonth_high_odds());
            setHighOddsColor(holder.tvMonthHighOdds, sameMonth.getMonth_high_odds());

            // Focus is turned off for the whole row only in the filled branch. setText also makes
            // each TextView unfocusable.
            holder.itemView.setFocusable(false);
            holder.itemView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Sets two view states from the parsed percentage. Above 60 gives selected and enabled, below
     * 40 gives not selected and not enabled, and 40 to 60 inclusive gives enabled only. For
     * example, "72.5%" parses to 72.5 and is selected, "40%" is in the middle band, and "39.9" is
     * disabled.
     */
    private void setHighOddsColor(TextView textView, String odds) {
        if (textView != null) {
            if (odds == null) {
                textView.setSelected(false);
                textView.setEnabled(true);
            } else {
                // Only "%" is removed. Any other non-numeric text, including an empty string,
                // gets the middle band, as null does.
                float m;
                try {
                    m = Float.valueOf(odds.replace("%", ""));
                } catch (NumberFormatException e) {
                    textView.setSelected(false);
                    textView.setEnabled(true);
                    return;
                }
                // Both bounds are strict, so exactly 60 and exactly 40 fall into the middle band.
                if (m > 60) {
                    textView.setSelected(true);
                    textView.setEnabled(true);
                } else if (m < 40) {
                    textView.setSelected(false);
                    textView.setEnabled(false);
                } else {
                    textView.setSelected(false);
                    textView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Skips a null view. Null text is shown as "--", while an empty string is written as it is.
     * Focus is turned off on each view written.
     */
    private void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            if (text == null) {
                textView.setText("--");
            } else {
                textView.setText(text);
            }
        }
    }

    /**
     * Inner rather than static class. ButterKnife.bind in its constructor fills the annotated
     * fields through the matching ViewBinder.
     */
    class SameMonthViewHolder extends BaseViewHolder {

        @Bind({R.id.tv_title})
        TextView tvTitle;
        @Bind({R.id.tv_scope})
        TextView tvScope;
        @Bind({R.id.tv_now_h})
        TextView tvNowH;
        @Bind({R.id.tv_now_d})
        TextView tvNowD;
        @Bind({R.id.tv_now_a})
        TextView tvNowA;
        @Bind({R.id.tv_now_high})
        TextView tvNowHigh;
        @Bind({R.id.tv_now_down})
        TextView tvNowDown;
        @Bind({R.id.tv_now_high_odds})
        TextView tvNowHighOdds;
        @Bind({R.id.tv_month_h})
        TextView tvMonthH;
        @Bind({R.id.tv_month_d})
        TextView tvMonthD;
        @Bind({R.id.tv_month_a})
        TextView tvMonthA;
        @Bind({R.id.tv_month_high})
        TextView tvMonthHigh;
        @Bind({R.id.tv_month_down})
        TextView tvMonthDown;
        @Bind({R.id.tv_month_high_odds})
        TextView tvMonthHighOdds;
        @Bind({R.id.ll_content})
        LinearLayout llContent;
        @Bind(R.id.empty)
        View empty;
        @Bind(R.id.tv_type)
        TextView tvType;

        /**
         * Binding runs once per holder, when the base adapter creates it, so later convert calls
         * reuse the same view references.
         */
        public SameMonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
