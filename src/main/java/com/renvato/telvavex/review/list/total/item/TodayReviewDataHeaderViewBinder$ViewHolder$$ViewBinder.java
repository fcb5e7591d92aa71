/*
 * Connects the four views of a TodayReviewDataHeaderViewBinder.ViewHolder to its fields and clears
 * them. ButterKnife calls bind with the item view as source and calls unbind to release the views.
 */
package com.renvato.telvavex.review.list.total.item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TodayReviewDataHeaderViewBinder$ViewHolder$$ViewBinder<T extends TodayReviewDataHeaderViewBinder.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.fl_expand, "field 'mFlExpand'");
        target.mFlExpand = finder.castView(view, R.id.fl_expand, "field 'mFlExpand'");
        view = finder.findRequiredView(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'");
        target.mTvReadMoreText = finder.castView(view, R.id.tv_read_more_text, "field 'mTvReadMoreText'");
        view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
        target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
        view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
        target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    }

    @Override
    public void unbind(T target) {
        target.mFlExpand = null;
        target.mTvReadMoreText = null;
        target.mIvExpand = null;
        target.tvToday = null;
    }
}
