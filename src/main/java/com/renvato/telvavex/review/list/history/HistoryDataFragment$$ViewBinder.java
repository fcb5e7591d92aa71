/*
 * Binds HistoryDataFragment's five view fields to views in its layout and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id in source and casts the view
 * to the field's type; unbind sets the same fields back to null.
 */
package com.renvato.telvavex.review.list.history;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class HistoryDataFragment$$ViewBinder<T extends HistoryDataFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, and the quoted field name is what ButterKnife reports if the id
        // is missing or the view has the wrong type. Ids and field names must match the @Bind
        // annotations in HistoryDataFragment.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.rl_history_header = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_history_header, "field 'rl_history_header'"), R.id.rl_history_header, "field 'rl_history_header'");
        target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.mIvDate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_date, "field 'mIvDate'"), R.id.iv_date, "field 'mIvDate'");
        target.app_bar_layout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source,R.id.app_bar_layout,"field 'app_bar_layout'"), R.id.app_bar_layout, "field 'app_bar_layout'");

    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields so the fragment holds no views after unbinding.
        target.mRecyclerView = null;
        target.rl_history_header = null;
        target.tv_date = null;
        target.mIvDate = null;
        target.app_bar_layout = null;

    }
}
