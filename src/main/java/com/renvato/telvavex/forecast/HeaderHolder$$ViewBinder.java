/*
 * Binds the HeaderHolder's views by resource id under the source view and wires the follow
 * button's click. unbind clears every field. The logo, author, follow text, follow layout and
 * follow icon are optional, while the description, good-at text, labels and three statistics views
 * are required.
 */
package com.renvato.telvavex.forecast;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class HeaderHolder$$ViewBinder<T extends HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is absent, so the field then stays null.
    // HeaderHolder checks these fields for null before use.
    view = finder.findOptionalView(source, R.id.logo, null);
    target.mLogo = finder.castView(view, R.id.logo, "field 'mLogo'");
    view = finder.findOptionalView(source, R.id.author, null);
    target.mAuthor = finder.castView(view, R.id.author, "field 'mAuthor'");
    view = finder.findOptionalView(source, R.id.tv_follow, null);
    target.mTvFollow = finder.castView(view, R.id.tv_follow, "field 'mTvFollow'");
    view = finder.findOptionalView(source, R.id.ll_follow, null);
    target.mLlFollow = finder.castView(view, R.id.ll_follow, "field 'mLlFollow'");
    // The click listener is attached only when ll_follow exists. DebouncingOnClickListener drops
    // repeated clicks arriving in quick succession before it forwards a click to onFollowClick.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onFollowClick(clicked);
        }
      });
    }
    // Required lookups fail with the field name from the description string when the layout lacks
    // the id.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_good_at, "field 'mTvGoodAt'");
    target.mTvGoodAt = finder.castView(view, R.id.tv_good_at, "field 'mTvGoodAt'");
    view = finder.findRequiredView(source, R.id.label_view, "field 'mLabelsView'");
    target.mLabelsView = finder.castView(view, R.id.label_view, "field 'mLabelsView'");
    view = finder.findOptionalView(source, R.id.iv_follow, null);
    target.mIvFollow = finder.castView(view, R.id.iv_follow, "field 'mIvFollow'");
    view = finder.findRequiredView(source, R.id.tv_recent_long_shoot, "field 'mTvRecentLongShoot'");
    target.mTvRecentLongShoot = finder.castView(view, R.id.tv_recent_long_shoot, "field 'mTvRecentLongShoot'");
    view = finder.findRequiredView(source, R.id.tv_history_long_shoot, "field 'mTvHistoryLongShoot'");
    target.mTvHistoryLongShoot = finder.castView(view, R.id.tv_history_long_shoot, "field 'mTvHistoryLongShoot'");
    view = finder.findRequiredView(source, R.id.tv_last_3D_rate, "field 'mTvLast3Drate'");
    target.mTvLast3Drate = finder.castView(view, R.id.tv_last_3D_rate, "field 'mTvLast3Drate'");
  }

  @Override
  public void unbind(T target) {
    // Optional and required fields alike are cleared, so the holder releases the whole header view
    // tree.
    target.mLogo = null;
    target.mAuthor = null;
    target.mTvFollow = null;
    target.mLlFollow = null;
    target.mTvDesc = null;
    target.mTvGoodAt = null;
    target.mLabelsView = null;
    target.mIvFollow = null;
    target.mTvRecentLongShoot = null;
    target.mTvHistoryLongShoot = null;
    target.mTvLast3Drate = null;
  }
}
