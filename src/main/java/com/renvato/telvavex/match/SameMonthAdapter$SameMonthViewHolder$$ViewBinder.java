/*
 * Connects each field of a SameMonthViewHolder to a view in its row layout, and later clears those
 * fields. bind looks up every id through the Finder and casts each view to the field's type.
 * unbind sets the same seventeen fields back to null. The holder's constructor reaches this class
 * through ButterKnife.bind, so every field is filled before the adapter writes any text into it.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/**
 * Typed on the holder so that bind and unbind can write its package-private fields directly. The
 * single reused view local only carries each lookup result on to its cast.
 */
public class SameMonthAdapter$SameMonthViewHolder$$ViewBinder<T extends SameMonthAdapter.SameMonthViewHolder> implements ButterKnife.ViewBinder<T> {
    
    /**
     * Every lookup is required, so a layout that lacks any of these ids fails here, with the
     * quoted field name in the message, instead of leaving a null field for the adapter to hit
     * later. castView fails the same way when the view it finds is not a TextView or LinearLayout
     * as the field expects.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope'");
        target.tvScope = (TextView) finder.castView(view, R.id.tv_scope, "field 'tvScope'");
        view = (View) finder.findRequiredView(source, R.id.tv_now_h, "field 'tvNowH'");
        target.tvNowH = (TextView) finder.castView(view, R.id.tv_now_h, "field 'tvNowH'");
        view = (View) finder.findRequiredView(source, R.id.tv_now_d, "field 'tvNowD'");
        target.tvNowD = (TextView) finder.castView(view, R.id.tv_now_d, "field 'tvNowD'");
        view = (View) finder.findRequiredView(source, R.id.tv_now_a, "field 'tvNowA'");
        target.tvNowA = (TextView) finder.castView(view, R.id.tv_now_a, "field 'tvNowA'");
        view = (View) finder.findRequiredView(source, R.id.tv_now_high, "field 'tvNowHigh'");
        target.tvNowHigh = (TextView) finder.castView(view, R.id.tv_now_high, "field 'tvNowHigh'");
        view = (View) finder.findRequiredView(source, R.id.tv_now_down, "field 'tvNowDown'");
        target.tvNowDown = (TextView) finder.castView(view, R.id.tv_now_down, "field 'tvNowDown'");
        view = (View) finder.findRequiredView(source, R.id.tv_now_high_odds, "field 'tvNowHighOdds'");
        target.tvNowHighOdds = (TextView) finder.castView(view, R.id.tv_now_high_odds, "field 'tvNowHighOdds'");
        view = (View) finder.findRequiredView(source, R.id.tv_month_h, "field 'tvMonthH'");
        target.tvMonthH = (TextView) finder.castView(view, R.id.tv_month_h, "field 'tvMonthH'");
        view = (View) finder.findRequiredView(source, R.id.tv_month_d, "field 'tvMonthD'");
        target.tvMonthD = (TextView) finder.castView(view, R.id.tv_month_d, "field 'tvMonthD'");
        view = (View) finder.findRequiredView(source, R.id.tv_month_a, "field 'tvMonthA'");
        target.tvMonthA = (TextView) finder.castView(view, R.id.tv_month_a, "field 'tvMonthA'");
        view = (View) finder.findRequiredView(source, R.id.tv_month_high, "field 'tvMonthHigh'");
        target.tvMonthHigh = (TextView) finder.castView(view, R.id.tv_month_high, "field 'tvMonthHigh'");
        view = (View) finder.findRequiredView(source, R.id.tv_month_down, "field 'tvMonthDown'");
        target.tvMonthDown = (TextView) finder.castView(view, R.id.tv_month_down, "field 'tvMonthDown'");
        view = (View) finder.findRequiredView(source, R.id.tv_month_high_odds, "field 'tvMonthHighOdds'");
        target.tvMonthHighOdds = (TextView) finder.castView(view, R.id.tv_month_high_odds, "field 'tvMonthHighOdds'");
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
        // The empty placeholder is kept as a plain View, so there is no cast and any view type in
        // the layout is accepted for it.
        view = (View) finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = view;
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    }
    
    /**
     * Clears the same fields that bind set, so the holder stops referencing the row's views. Any
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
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
        target.tvType = null;
    }
}
