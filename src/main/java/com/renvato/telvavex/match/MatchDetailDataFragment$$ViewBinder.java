/*
 * Binds the view pager and tab layout of MatchDetailDataFragment, after its base class binds its
 * own fields, and clears the two on unbind.
 */
package com.renvato.telvavex.match;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class MatchDetailDataFragment$$ViewBinder<T extends MatchDetailDataFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's fields are bound first, and unbind also calls the base class first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewpager = null;
    target.tabLayout = null;
  }
}
