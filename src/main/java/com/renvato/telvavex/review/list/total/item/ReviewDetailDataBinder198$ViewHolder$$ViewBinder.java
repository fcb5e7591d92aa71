/*
 * Wires the seven views of a ReviewDetailDataBinder198.ViewHolder to its fields and clears them
 * again. ButterKnife calls bind with a Finder and the holder's item view as source, and calls
 * unbind later to drop the references.
 */
package com.renvato.telvavex.review.list.total.item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ReviewDetailDataBinder198$ViewHolder$$ViewBinder<T extends ReviewDetailDataBinder198.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
        view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
        target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'mIvArrowRight'");
        target.mIvArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'mIvArrowRight'");
        view = finder.findRequiredView(source, R.id.win_layout, "field 'mWinLayout'");
        target.mWinLayout = finder.castView(view, R.id.win_layout, "field 'mWinLayout'");
        view = finder.findRequiredView(source, R.id.draw_layout, "field 'mDrawLayout'");
        target.mDrawLayout = finder.castView(view, R.id.draw_layout, "field 'mDrawLayout'");
        view = finder.findRequiredView(source, R.id.lose_layout, "field 'mLoseLayout'");
        target.mLoseLayout = finder.castView(view, R.id.lose_layout, "field 'mLoseLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvType = null;
        target.mTvNoData = null;
        target.mLlData = null;
        target.mIvArrowRight = null;
        target.mWinLayout = null;
        target.mDrawLayout = null;
        target.mLoseLayout = null;
    }
}
