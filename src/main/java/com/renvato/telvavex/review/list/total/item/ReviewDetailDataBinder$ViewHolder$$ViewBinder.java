/*
 * Fills the fourteen view fields of ReviewDetailDataBinder.ViewHolder from a row's item view, and
 * unbind nulls the same fourteen. It runs from ButterKnife.bind in the ViewHolder constructor, so
 * every field is set before the binder measures or fills the row. Each lookup is required, so the
 * row layout must contain every id listed here.
 */
package com.renvato.telvavex.review.list.total.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ReviewDetailDataBinder$ViewHolder$$ViewBinder<T extends ReviewDetailDataBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup finds the view by id in the item view, then casts it to the declared field type;
    // the quoted text names the field when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    // The field name differs from the id here: the title layout goes into mLlDataTittle, and
    // createViewHolder later sets its height.
    view = finder.findRequiredView(source, R.id.layout_odds_and_probability_tittle, "field 'mLlDataTittle'");
    target.mLlDataTittle = finder.castView(view, R.id.layout_odds_and_probability_tittle, "field 'mLlDataTittle'");
    // The odds and probability containers are stored as ViewGroup, matching the declared field
    // types.
    view = finder.findRequiredView(source, R.id.layout_today_review_odds, "field 'mOddsLayout'");
    target.mOddsLayout = finder.castView(view, R.id.layout_today_review_odds, "field 'mOddsLayout'");
    view = finder.findRequiredView(source, R.id.layout_today_review_probability, "field 'mProbabilityLayout'");
    target.mProbabilityLayout = finder.castView(view, R.id.layout_today_review_probability, "field 'mProbabilityLayout'");
    // Three odds labels for win, draw and lose, which bindData fills with odds and counts.
    view = finder.findRequiredView(source, R.id.tv_win_odds, "field 'mTvWinOdds'");
    target.mTvWinOdds = finder.castView(view, R.id.tv_win_odds, "field 'mTvWinOdds'");
    view = finder.findRequiredView(source, R.id.tv_draw_odds, "field 'mTvDrawOdds'");
    target.mTvDrawOdds = finder.castView(view, R.id.tv_draw_odds, "field 'mTvDrawOdds'");
    view = finder.findRequiredView(source, R.id.tv_lose_odds, "field 'mTvLoseOdds'");
    target.mTvLoseOdds = finder.castView(view, R.id.tv_lose_odds, "field 'mTvLoseOdds'");
    // Three probability labels, which bindData fills with a percentage or "--".
    view = finder.findRequiredView(source, R.id.tv_win_probability, "field 'mTvWinProbability'");
    target.mTvWinProbability = finder.castView(view, R.id.tv_win_probability, "field 'mTvWinProbability'");
    view = finder.findRequiredView(source, R.id.tv_draw_probability, "field 'mTvDrawProbability'");
    target.mTvDrawProbability = finder.castView(view, R.id.tv_draw_probability, "field 'mTvDrawProbability'");
    view = finder.findRequiredView(source, R.id.tv_lose_probability, "field 'mTvLoseProbability'");
    target.mTvLoseProbability = finder.castView(view, R.id.tv_lose_probability, "field 'mTvLoseProbability'");
    // The probability row and the no-data label swap visibility in setNoData and setTopData.
    view = finder.findRequiredView(source, R.id.ll_probability, "field 'mLlProbability'");
    target.mLlProbability = finder.castView(view, R.id.ll_probability, "field 'mLlProbability'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    // mLlData is the row that createViewHolder measures to size the title row.
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
    // The arrow is bound, but this binder never changes it.
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'mIvArrowRight'");
    target.mIvArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'mIvArrowRight'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields bind set, in the same order, so the holder keeps no view references
    // after unbind.
    target.mTvType = null;
    target.mLlDataTittle = null;
    target.mOddsLayout = null;
    target.mProbabilityLayout = null;
    target.mTvWinOdds = null;
    target.mTvDrawOdds = null;
    target.mTvLoseOdds = null;
    target.mTvWinProbability = null;
    target.mTvDrawProbability = null;
    target.mTvLoseProbability = null;
    target.mLlProbability = null;
    target.mTvNoData = null;
    target.mLlData = null;
    target.mIvArrowRight = null;
  }
}
