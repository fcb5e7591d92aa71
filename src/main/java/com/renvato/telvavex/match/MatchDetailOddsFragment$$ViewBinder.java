/*
 * Looks up the tab strip and the pager by resource id in the source view, and stores each one in
 * the fragment's package-visible field. Unbind clears both fields again. The base binder runs
 * first in both directions, so inherited fields follow the same sequence.
 */
package com.renvato.telvavex.match;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class MatchDetailOddsFragment$$ViewBinder<T extends MatchDetailOddsFragment> extends BaseFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // inflated layout must contain both ids.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tabLayout = null;
        target.viewpager = null;
    }
}
