/*
 * Finds each of the eight TextViews of a BetfairAdapter.ViewHolder in the row view by resource id
 * and stores it in the matching holder field, and unbind clears the same eight fields. The
 * holder's constructor triggers bind through ButterKnife.bind, so the fields are filled before
 * bindBean reads them.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class BetfairAdapter$ViewHolder$$ViewBinder<T extends com.renvato.telvavex.match.BetfairAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the id is missing from the row view,
        // so every listed id must exist in the layout the holder wraps. castView then converts the
        // found view to the field's TextView type.
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.tv_total_volume, "field 'tvTotalVolume'");
        target.tvTotalVolume = finder.castView(view, R.id.tv_total_volume, "field 'tvTotalVolume'");
        view = finder.findRequiredView(source, R.id.tv_main_capital, "field 'tvMainCapital'");
        target.tvMainCapital = finder.castView(view, R.id.tv_main_capital, "field 'tvMainCapital'");
        view = finder.findRequiredView(source, R.id.tv_market_index, "field 'tvMarketIndex'");
        target.tvMarketIndex = finder.castView(view, R.id.tv_market_index, "field 'tvMarketIndex'");
        view = finder.findRequiredView(source, R.id.tv_hot_cold, "field 'tvHotCold'");
        target.tvHotCold = finder.castView(view, R.id.tv_hot_cold, "field 'tvHotCold'");
        view = finder.findRequiredView(source, R.id.tv_betfairP, "field 'tvBetfairP'");
        target.tvBetfairP = finder.castView(view, R.id.tv_betfairP, "field 'tvBetfairP'");
        view = finder.findRequiredView(source, R.id.tv_kelly, "field 'tvKelly'");
        target.tvKelly = finder.castView(view, R.id.tv_kelly, "field 'tvKelly'");
        view = finder.findRequiredView(source, R.id.tv_profit_loss, "field 'tvProfitLoss'");
        target.tvProfitLoss = finder.castView(view, R.id.tv_profit_loss, "field 'tvProfitLoss'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views, so the holder must
        // be bound again before its fields are used.
        target.tvResult = null;
        target.tvTotalVolume = null;
        target.tvMainCapital = null;
        target.tvMarketIndex = null;
        target.tvHotCold = null;
        target.tvBetfairP = null;
        target.tvKelly = null;
        target.tvProfitLoss = null;
    }
}
