/*
 * When a ViewHolder is bound, looks up the five views of the hit-rank row by id and assigns each
 * to its field. On unbind, sets all five fields to null so the holder stops referring to those
 * views.
 */
package com.renvato.telvavex.expert.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ExpertRankHitItem$ViewHolder$$ViewBinder<T extends ExpertRankHitItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the layout lacks the id.
    // castView does the same when the view found is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'ivRanking'");
    target.ivRanking = finder.castView(view, R.id.iv_ranking, "field 'ivRanking'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.iv_expert_head, "field 'ivExpertHead'");
    target.ivExpertHead = finder.castView(view, R.id.iv_expert_head, "field 'ivExpertHead'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields also means a holder used after unbind gets null views rather than
    // stale ones.
    target.ivRanking = null;
    target.tvRanking = null;
    target.ivExpertHead = null;
    target.tvExpertName = null;
    target.tvStatus = null;
  }
}
