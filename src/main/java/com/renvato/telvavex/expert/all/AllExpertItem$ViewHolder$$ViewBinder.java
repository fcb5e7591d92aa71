/*
 * ButterKnife binder that finds five views in an expert list row and assigns them to the row's
 * view holder. Unbind nulls all five.
 */
package com.renvato.telvavex.expert.all;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AllExpertItem$ViewHolder$$ViewBinder<T extends AllExpertItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the row layout lacks the id, with the given description in the
    // message.
    view = finder.findRequiredView(source, R.id.iv_expert_head, "field 'ivExpertHead'");
    target.ivExpertHead = finder.castView(view, R.id.iv_expert_head, "field 'ivExpertHead'");
    view = finder.findRequiredView(source, R.id.iv_hot, "field 'ivHot'");
    target.ivHot = finder.castView(view, R.id.iv_hot, "field 'ivHot'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
  }

  @Override public void unbind(T target) {
    target.ivExpertHead = null;
    target.ivHot = null;
    target.tvExpertName = null;
    target.tvStatus = null;
    target.ivRedDot = null;
  }
}
