/*
 * Fills each row of a Betfair summary list from a BfOverview bean. BaseQuickAdapter inflates
 * item_betfair and calls convert for each item, and convert passes the holder to bindBean, which
 * writes eight values into their TextViews. Numeric values go through the Double formatters, which
 * show "--" for null (blank for Kelly) and either truncate to an int or print the raw double. Text
 * values show "--" when empty. The investment text also sets the selected and enabled states of
 * its view.
 */
package com.renvato.telvavex.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.result.BfOverview;

public class BetfairAdapter extends BaseQuickAdapter<BfOverview.ResultBean.Bean, BetfairAdapter.ViewHolder> {
    @Override
    protected void convert(ViewHolder baseViewHolder, BfOverview.ResultBean.Bean bean) {
        bindBean((ViewHolder) baseViewHolder, bean);
    }

    public BetfairAdapter() {
        super(R.layout.item_betfair);
    }

    protected void bindBean(ViewHolder viewHolder, BfOverview.ResultBean.Bean bean) {

        // Type is a String, so a null or empty value shows "--". The Double values truncate total
        // volume, market index and hot/cold index, and print Kelly, odds and win/loss as full
        // doubles.
        setText(viewHolder.tvResult, bean.getType());
        setText(viewHolder.tvTotalVolume, bean.getAll_deal(), true);
        // Investment bypasses setText(String), so an absent value shows blank rather than "--".
        // Its view states are set next from the same raw value.
        viewHolder.tvMainCapital.setText(bean.getInvestment() == null ? "" : bean.getInvestment());
        setMainCapitalColor(viewHolder.tvMainCapital, bean.getInvestment());
        setText(viewHolder.tvMarketIndex, bean.getMarket_index(), true);
        setText(viewHolder.tvHotCold, bean.getHc_index(), true);
        setKellyText(viewHolder.tvKelly, bean.getKelly(), false);
        setText(viewHolder.tvBetfairP, bean.getOdds(), false);
        setText(viewHolder.tvProfitLoss, bean.getWin_loss(), false);
    }

    private void setText(TextView textView, Double value, boolean covertInt) {
        if (textView != null) {
            if (value == null) {
                textView.setText("--");
            } else {
                // The cast truncates toward zero, so 12.9 gives 12 and -3.7 gives -3. When
                // covertInt is false the Double's string form is printed, so 2.0 shows "2.0".
                int covertValue = (int) value.doubleValue();
                if (covertInt) {
                    textView.setText("" + covertValue);
                } else {
                    textView.setText("" + value);
                }
            }

        }
    }

    /**
     * Works like the Double setText, except that null gives an empty string instead of "--".
     */
    private void setKellyText(TextView textView, Double value, boolean covertInt) {
        if (textView != null) {
            if (value == null) {
                textView.setText("");
            } else {
                int covertValue = (int) value.doubleValue();
                if (covertInt) {
                    textView.setText("" + covertValue);
                } else {
                    textView.setText("" + value);
                }
            }

        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows "--".
     */
    private void setText(TextView textView, String value) {
        if (textView != null) {
            if (TextUtils.isEmpty(value)) {
                textView.setText("--");
            } else {
                textView.setText(value);
            }

        }
    }

    /**
     * "买" selects the view and "卖" disables it. Null or any other text leaves it unselected and
     * enabled. Both states are set in every branch because a recycled row would otherwise keep the
     * states of its previous item.
     */
    private void setMainCapitalColor(TextView textView, String value) {
        if (textView != null) {
            if (value == null) {
                textView.setSelected(false);
                textView.setEnabled(true);
            } else if (value.equals("买")) {
                textView.setSelected(true);
                textView.setEnabled(true);
            } else if (value.equals("卖")) {
                textView.setSelected(false);
                textView.setEnabled(false);
            } else {
                textView.setSelected(false);
                textView.setEnabled(true);
            }

        }
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_result)
        TextView tvResult;
        @Bind(R.id.tv_total_volume)
        TextView tvTotalVolume;
        @Bind(R.id.tv_main_capital)
        TextView tvMainCapital;
        @Bind(R.id.tv_market_index)
        TextView tvMarketIndex;
        @Bind(R.id.tv_hot_cold)
        TextView tvHotCold;
        @Bind(R.id.tv_betfairP)
        TextView tvBetfairP;
        @Bind(R.id.tv_kelly)
        TextView tvKelly;
        @Bind(R.id.tv_profit_loss)
        TextView tvProfitLoss;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
