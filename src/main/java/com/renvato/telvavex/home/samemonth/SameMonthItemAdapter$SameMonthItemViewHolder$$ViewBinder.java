/*
 * Fills the fifteen views of a SameMonthItemViewHolder from a month row and clears them all in
 * unbind: the scope text, six views for the current values, six for the month values, the content
 * container and the placeholder.
 */
package com.renvato.telvavex.home.samemonth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class SameMonthItemAdapter$SameMonthItemViewHolder$$ViewBinder<T extends SameMonthItemAdapter.SameMonthItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws an exception naming the field when its id is missing, so
        // the inflated row layout must hold all fifteen ids.
        view = finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope'");
        target.tvScope = finder.castView(view, R.id.tv_scope, "field 'tvScope'");
        // This is the current-value group, ending with the high-odds view that
        // SameMonthItemAdapter also tints through its selected and enabled states.
        view = finder.findRequiredView(source, R.id.tv_now_h, "field 'tvNowH'");
        target.tvNowH = finder.castView(view, R.id.tv_now_h, "field 'tvNowH'");
        view = finder.findRequiredView(source, R.id.tv_now_d, "field 'tvNowD'");
        target.tvNowD = finder.castView(view, R.id.tv_now_d, "field 'tvNowD'");
        view = finder.findRequiredView(source, R.id.tv_now_a, "field 'tvNowA'");
        target.tvNowA = finder.castView(view, R.id.tv_now_a, "field 'tvNowA'");
        view = finder.findRequiredView(source, R.id.tv_now_high, "field 'tvNowHigh'");
        target.tvNowHigh = finder.castView(view, R.id.tv_now_high, "field 'tvNowHigh'");
        view = finder.findRequiredView(source, R.id.tv_now_down, "field 'tvNowDown'");
        target.tvNowDown = finder.castView(view, R.id.tv_now_down, "field 'tvNowDown'");
        view = finder.findRequiredView(source, R.id.tv_now_high_odds, "field 'tvNowHighOdds'");
        target.tvNowHighOdds = finder.castView(view, R.id.tv_now_high_odds, "field 'tvNowHighOdds'");
        // The month-value group mirrors the current group id for id, with month in place of now.
        view = finder.findRequiredView(source, R.id.tv_month_h, "field 'tvMonthH'");
        target.tvMonthH = finder.castView(view, R.id.tv_month_h, "field 'tvMonthH'");
        view = finder.findRequiredView(source, R.id.tv_month_d, "field 'tvMonthD'");
        target.tvMonthD = finder.castView(view, R.id.tv_month_d, "field 'tvMonthD'");
        view = finder.findRequiredView(source, R.id.tv_month_a, "field 'tvMonthA'");
        target.tvMonthA = finder.castView(view, R.id.tv_month_a, "field 'tvMonthA'");
        view = finder.findRequiredView(source, R.id.tv_month_high, "field 'tvMonthHigh'");
        target.tvMonthHigh = finder.castView(view, R.id.tv_month_high, "field 'tvMonthHigh'");
        view = finder.findRequiredView(source, R.id.tv_month_down, "field 'tvMonthDown'");
        target.tvMonthDown = finder.castView(view, R.id.tv_month_down, "field 'tvMonthDown'");
        view = finder.findRequiredView(source, R.id.tv_month_high_odds, "field 'tvMonthHighOdds'");
        target.tvMonthHighOdds = finder.castView(view, R.id.tv_month_high_odds, "field 'tvMonthHighOdds'");
        // The content container is cast to its declared type, LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // The placeholder field is a plain View, so no cast is needed and any view type under that
        // id works.
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = view;
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here; a field added to bind but left out of unbind
        // would keep its view referenced after unbinding.
        target.tvScope = null;
        target.tvNowH = null;
        target.tvNowD = null;
        target.tvNowA = null;
        target.tvNowHigh = null;
        target.tvNowDown = null;
        target.tvNowHighOdds = null;
        target.tvMonthH = null;
        target.tvMonthD = null;
        target.tvMonthA = null;
        target.tvMonthHigh = null;
        target.tvMonthDown = null;
        target.tvMonthHighOdds = null;
        target.llContent = null;
        target.empty = null;
    }
}
