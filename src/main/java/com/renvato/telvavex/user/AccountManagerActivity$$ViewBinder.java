/*
 * Connects AccountManagerActivity's views to its fields and click handler through ButterKnife.
 * bind looks up each view by id in source, casts five of them into the target's fields, and routes
 * eight clickable rows to target.onClick. unbind clears those five fields again. Because the
 * target type is T extends AccountManagerActivity, the binder can write the activity's
 * package-private fields directly.
 */
package com.renvato.telvavex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. findRequiredView fails with an error carrying
    // the given field or method description when the id is missing from the layout, so every id
    // used here must exist in it.
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.switch_wechat, "field 'switchWechat'");
    target.switchWechat = finder.castView(view, R.id.switch_wechat, "field 'switchWechat'");
    view = finder.findRequiredView(source, R.id.switch_qq, "field 'switchQQ'");
    target.switchQQ = finder.castView(view, R.id.switch_qq, "field 'switchQQ'");
    view = finder.findRequiredView(source, R.id.switch_weibo, "field 'switchWeibo'");
    target.switchWeibo = finder.castView(view, R.id.switch_weibo, "field 'switchWeibo'");
    // All eight rows share the single onClick method, which tells them apart by view id. The
    // DebouncingOnClickListener wrapper drops repeat taps that arrive in quick succession, so one
    // tap does not run the handler twice.
    view = finder.findRequiredView(source, R.id.userItemLogOut, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.option_change_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.option_change_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.option_change_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.option_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.option_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.option_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verify_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five field references are cleared. The click listeners stay attached to their
    // views, and the anonymous listener classes still capture the final target.
    target.username = null;
    target.phone = null;
    target.switchWechat = null;
    target.switchQQ = null;
    target.switchWeibo = null;
  }
}
