/*
 * Copies five views from the EarlyMatchActivity layout into the activity's bound fields. On unbind
 * it sets those same fields back to null. Fields typed as a subclass go through castView, while
 * mFilter and statusBar are plain View fields and get the found view as is.
 */
package com.renvato.telvavex.home.early;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.TopTab;

public class EarlyMatchActivity$$ViewBinder<T extends EarlyMatchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so a missing layout id shows up here rather than as a later null field.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.top_tab, "field 'topTab'");
        target.topTab = finder.castView(view, R.id.top_tab, "field 'topTab'");
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilter'");
        target.mFilter = view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.statusBar = view;
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.topTab = null;
        target.mFilter = null;
        target.ivBack = null;
        target.statusBar = null;
    }
}
