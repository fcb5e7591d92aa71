/*
 * Binds the tab strip and view pager of the recharge center into RechargeViewPagerActivity by
 * looking each id up in source and casting it, and nulls both fields on unbind.
 */
package com.renvato.telvavex.pay;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class RechargeViewPagerActivity$$ViewBinder<T extends com.renvato.telvavex.pay.RechargeViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Cleared so the activity no longer holds the views after unbinding.
    target.mTabs = null;
    target.mViewpager = null;
  }
}
