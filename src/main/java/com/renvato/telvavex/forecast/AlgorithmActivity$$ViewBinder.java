/*
 * Binds seven views from AlgorithmActivity's layout to its annotated fields, and unbind clears the
 * same seven fields again. ButterKnife.bind(this) in the activity's onCreate reaches this binder.
 */
package com.renvato.telvavex.forecast;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class AlgorithmActivity$$ViewBinder<T extends AlgorithmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of calls looks up a view by id under source and then casts it to the field's
        // declared type with castView. findRequiredView fails if the id is missing, and the quoted
        // field name appears in its message.
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.author, "field 'mAuthor'");
        target.mAuthor = finder.castView(view, R.id.author, "field 'mAuthor'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_tool_bar_expert_name, "field 'mTvToolBarText'");
        target.mTvToolBarText = finder.castView(view, R.id.tv_tool_bar_expert_name, "field 'mTvToolBarText'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the activity's references to its views, so none of
        // them are reached after unbinding.
        target.tabs = null;
        target.viewpager = null;
        target.header = null;
        target.mAuthor = null;
        target.mAppBarLayout = null;
        target.toolbar = null;
        target.mTvToolBarText = null;
    }
}
