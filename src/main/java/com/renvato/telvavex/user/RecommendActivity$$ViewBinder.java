/*
 * Binds the recommend screen's views into RecommendActivity fields and sends clicks from four of
 * them to onViewClicked. bind looks up each id in source through the finder, casts the view to the
 * field's type and assigns it. tvJingcaibi, ll_main and iv_test_bitmap are bound without a
 * listener. unbind nulls the same seven fields, so it belongs after a matching bind.
 */
package com.renvato.telvavex.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.ui.RadiusTextView;
import com.renvato.telvavex.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view that was just
    // found and cast.
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = finder.castView(view, R.id.tv_rules, "field 'tvRules'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_bar_codes, "field 'tvTwoBarCodes' and method 'onViewClicked'");
    target.tvTwoBarCodes = finder.castView(view, R.id.tv_two_bar_codes, "field 'tvTwoBarCodes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friends, "field 'tvFriends' and method 'onViewClicked'");
    target.tvFriends = finder.castView(view, R.id.tv_friends, "field 'tvFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup names only a field, so tv_jingcaibi displays text and takes no clicks.
    view = finder.findRequiredView(source, R.id.tv_jingcaibi, "field 'tvJingcaibi'");
    target.tvJingcaibi = finder.castView(view, R.id.tv_jingcaibi, "field 'tvJingcaibi'");
    view = finder.findRequiredView(source, R.id.tv_lottery_money, "field 'tvLotteryMoney' and method 'onViewClicked'");
    target.tvLotteryMoney = finder.castView(view, R.id.tv_lottery_money, "field 'tvLotteryMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
    view = finder.findRequiredView(source, R.id.iv_test_bitmap, "field 'iv_test_bitmap'");
    target.iv_test_bitmap = finder.castView(view, R.id.iv_test_bitmap, "field 'iv_test_bitmap'");
  }

  /**
   * Clearing the references lets the views be collected after the activity is destroyed; reading
   * any of these fields afterwards yields null.
   */
  @Override
  public void unbind(T target) {
    target.tvRules = null;
    target.tvTwoBarCodes = null;
    target.tvFriends = null;
    target.tvJingcaibi = null;
    target.tvLotteryMoney = null;
    target.ll_main = null;
    target.iv_test_bitmap = null;
  }
}
