/*
 * ButterKnife binder that finds the tab layout and view pager by id and assigns them to the
 * activity. Unbind nulls both fields.
 */
package com.renvato.telvavex.expert;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.R;

public class AllExpertActivity$$ViewBinder<T extends AllExpertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    // castView throws with this description if the found view is not of the field's type.
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mViewpager = null;
  }
}
