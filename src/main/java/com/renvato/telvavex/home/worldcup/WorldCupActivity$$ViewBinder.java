/*
 * Connects WorldCupActivity's annotated fields to views in its layout and wires the back button's
 * click to onViewClicked, then releases those references on unbind.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.R;

public class WorldCupActivity$$ViewBinder<T extends WorldCupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, using the description string
    // in its message, so a missing view fails here at bind time.
    view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.xTablayout, "field 'xTablayout'");
    target.xTablayout = finder.<XTabLayout>castView(view, R.id.xTablayout, "field 'xTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Nulls every bound field so the activity no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.statusBar = null;
    target.ivBack = null;
    target.xTablayout = null;
    target.viewpager = null;
  }
}
