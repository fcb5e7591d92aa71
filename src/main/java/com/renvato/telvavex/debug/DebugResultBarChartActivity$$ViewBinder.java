/*
 * ButterKnife binder that wires four buttons of the debug chart screen to the activity's share and
 * social-login methods. It binds no fields, so unbind has nothing to clear.
 */
package com.renvato.telvavex.debug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class DebugResultBarChartActivity$$ViewBinder<T extends DebugResultBarChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the exception that findRequiredView throws when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'share'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_weixin, "method 'loginWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.loginWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_qq, "method 'loginQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.loginQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_weibo, "method 'loginWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.loginWeibo();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
