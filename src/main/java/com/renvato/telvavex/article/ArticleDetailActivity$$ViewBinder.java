/*
 * Copies views out of the article detail layout into ArticleDetailActivity's fields and later
 * clears them. bind has to run after the activity's content view is set, because every lookup is
 * made against source. unbind nulls the same fields, so the activity keeps no view references once
 * it lets go of them. Views fetched with findRequiredView must exist in the layout, while the
 * three follow views are looked up optionally and may stay null.
 */
package com.renvato.telvavex.article;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class ArticleDetailActivity$$ViewBinder<T extends com.renvato.telvavex.article.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: find the view by id, then cast it to the field's declared
   * type. The quoted text is used only in Butter Knife's error message when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the activity's layout must contain each of
    // these fifteen views.
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.ll_match_main, "field 'llMatchMain'");
    target.llMatchMain = finder.castView(view, R.id.ll_match_main, "field 'llMatchMain'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.author_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.author_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_expert_info, "field 'tvExpertInfo'");
    target.tvExpertInfo = finder.castView(view, R.id.tv_expert_info, "field 'tvExpertInfo'");
    view = finder.findRequiredView(source, R.id.tv_expert_goodat, "field 'tvExpertGoodat'");
    target.tvExpertGoodat = finder.castView(view, R.id.tv_expert_goodat, "field 'tvExpertGoodat'");
    view = finder.findRequiredView(source, R.id.tv_recent_long_shoot, "field 'mTvRecentLongShoot'");
    target.mTvRecentLongShoot = finder.castView(view, R.id.tv_recent_long_shoot, "field 'mTvRecentLongShoot'");
    view = finder.findRequiredView(source, R.id.tv_history_long_shoot, "field 'mTvHistoryLongShoot'");
    target.mTvHistoryLongShoot = finder.castView(view, R.id.tv_history_long_shoot, "field 'mTvHistoryLongShoot'");
    view = finder.findRequiredView(source, R.id.tv_last_3D_rate, "field 'mTvLast3Drate'");
    target.mTvLast3Drate = finder.castView(view, R.id.tv_last_3D_rate, "field 'mTvLast3Drate'");
    // The follow views are optional. A layout without them leaves mLlFollow, mTvFollow and
    // mIvFollow null, which is why the activity checks them before use.
    view = finder.findOptionalView(source, R.id.ll_follow, null);
    target.mLlFollow = finder.castView(view, R.id.ll_follow, "field 'mLlFollow'");
    // The click handler is attached only when ll_follow exists. DebouncingOnClickListener drops
    // taps that arrive before the previous one has been processed, so rapid double taps reach
    // onFollowClick once.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onFollowClick(clickedView);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.tv_follow, null);
    target.mTvFollow = finder.castView(view, R.id.tv_follow, "field 'mTvFollow'");
    view = finder.findOptionalView(source, R.id.iv_follow, null);
    target.mIvFollow = finder.castView(view, R.id.iv_follow, "field 'mIvFollow'");
  }

  /**
   * Clears all eighteen fields bound above, the optional ones included, so the views are no longer
   * referenced from the activity.
   */
  @Override public void unbind(T target) {
    target.tvArticleTitle = null;
    target.tvRead = null;
    target.tvTime = null;
    target.img = null;
    target.llMatchMain = null;
    target.webView = null;
    target.container = null;
    target.progressBar = null;
    target.author = null;
    target.avatar = null;
    target.tvExpertInfo = null;
    target.tvExpertGoodat = null;
    target.mTvRecentLongShoot = null;
    target.mTvHistoryLongShoot = null;
    target.mTvLast3Drate = null;
    target.mLlFollow = null;
    target.mTvFollow = null;
    target.mIvFollow = null;
  }
}
