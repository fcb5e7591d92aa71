/*
 * Connects a HomeHeaderViewManger to the views of its inflated header layout. bind looks up each
 * view id in the source, stores the view in the matching field of the target and attaches click
 * listeners that call the target's handler methods. unbind drops the stored field references
 * again. bind must run before the target touches any of these fields, which the manager ensures by
 * calling ButterKnife.bind in its constructor right after inflating the header.
 */
package com.renvato.telvavex.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class HomeHeaderViewManger$$ViewBinder<T extends HomeHeaderViewManger> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id missing from the source layout makes
   * binding fail with the quoted description naming the field or method, instead of leaving a null
   * field. castView then casts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv_home_hot_author, "field 'rvHomeHotAuthor'");
    target.rvHomeHotAuthor = finder.castView(view, R.id.rv_home_hot_author, "field 'rvHomeHotAuthor'");
    view = finder.findRequiredView(source, R.id.img_tips_left, "field 'imgTipsLeft'");
    target.imgTipsLeft = finder.castView(view, R.id.img_tips_left, "field 'imgTipsLeft'");
    view = finder.findRequiredView(source, R.id.img_tips_right, "field 'imgTipsRight'");
    target.imgTipsRight = finder.castView(view, R.id.img_tips_right, "field 'imgTipsRight'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.rvKeyTicket, "field 'rvKeyTicket'");
    target.rvKeyTicket = finder.castView(view, R.id.rvKeyTicket, "field 'rvKeyTicket'");
    view = finder.findRequiredView(source, R.id.rvKeyMatch, "field 'rvKeyMatch'");
    target.rvKeyMatch = finder.castView(view, R.id.rvKeyMatch, "field 'rvKeyMatch'");
    view = finder.findRequiredView(source, R.id.keyTicketTitle, "field 'keyTicketTitle'");
    target.keyTicketTitle = finder.castView(view, R.id.keyTicketTitle, "field 'keyTicketTitle'");
    view = finder.findRequiredView(source, R.id.keyMatchTitle, "field 'keyMatchTitle'");
    target.keyMatchTitle = finder.castView(view, R.id.keyMatchTitle, "field 'keyMatchTitle'");
    view = finder.findRequiredView(source, R.id.more, "field 'moreView'");
    // moreView is declared as a plain View, so it is stored without a cast.
    target.moreView = view;
    view = finder.findRequiredView(source, R.id.keyTicketDesc, "field 'keyTicketDesc'");
    target.keyTicketDesc = finder.castView(view, R.id.keyTicketDesc, "field 'keyTicketDesc'");
    view = finder.findRequiredView(source, R.id.keyMatchDesc, "field 'keyMatchDesc'");
    target.keyMatchDesc = finder.castView(view, R.id.keyMatchDesc, "field 'keyMatchDesc'");
    view = finder.findRequiredView(source, R.id.tv_ticket_empty_text, "field 'mTvTicketEmptyText'");
    target.mTvTicketEmptyText = finder.castView(view, R.id.tv_ticket_empty_text, "field 'mTvTicketEmptyText'");
    view = finder.findRequiredView(source, R.id.tv_key_empty_text, "field 'mTvKeyEmptyText'");
    target.mTvKeyEmptyText = finder.castView(view, R.id.tv_key_empty_text, "field 'mTvKeyEmptyText'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mCurrentHotTag' and method 'onTagClick'");
    // tv_recommend is stored as the initial selected tag and its clicks go to onTagClick. The same
    // handler is wired again for tv_top_five_expert below, so either tag switches the hot author
    // list.
    target.mCurrentHotTag = view;
    // Every listener here is a DebouncingOnClickListener, which swallows a click arriving in quick
    // succession after another, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTagClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_homepage_notice, "field 'llHomepageNotice'");
    target.llHomepageNotice = finder.castView(view, R.id.ll_homepage_notice, "field 'llHomepageNotice'");
    view = finder.findRequiredView(source, R.id.vf_homepage_notice, "field 'mVfHomepageNotice'");
    target.mVfHomepageNotice = finder.castView(view, R.id.vf_homepage_notice, "field 'mVfHomepageNotice'");
    view = finder.findRequiredView(source, R.id.tv_early_match, "field 'tvEarlyMatch' and method 'onMorningMatchClick'");
    target.tvEarlyMatch = finder.castView(view, R.id.tv_early_match, "field 'tvEarlyMatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMorningMatchClick(v);
      }
    });
    // The views from here on only receive click handlers and are not stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_review_data, "method 'onReviewDataClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onReviewDataClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_statistics, "method 'onStatisticsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onStatisticsClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onMoreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMoreClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_same_month, "method 'sameMonthClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // sameMonthClick takes no arguments, so the clicked view is not passed on.
        target.sameMonthClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_five_expert, "method 'onTagClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTagClick(v);
      }
    });
  }

  /**
   * Clears the field references that bind assigned. After this, manager code that reads these
   * fields sees null, which setVfFlipping guards against for the notice flipper.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.rvHomeHotAuthor = null;
    target.imgTipsLeft = null;
    target.imgTipsRight = null;
    target.container = null;
    target.rvKeyTicket = null;
    target.rvKeyMatch = null;
    target.keyTicketTitle = null;
    target.keyMatchTitle = null;
    target.moreView = null;
    target.keyTicketDesc = null;
    target.keyMatchDesc = null;
    target.mTvTicketEmptyText = null;
    target.mTvKeyEmptyText = null;
    target.mCurrentHotTag = null;
    target.llHomepageNotice = null;
    target.mVfHomepageNotice = null;
    target.tvEarlyMatch = null;
  }
}
