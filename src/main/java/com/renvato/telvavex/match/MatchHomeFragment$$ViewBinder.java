/*
 * Binds MatchHomeFragment's five view fields to their layout ids after the parent binder has bound
 * its own fields, and clears them again on unbind. findRequiredView fails on a missing id, using
 * the quoted field name in its message.
 */
package com.renvato.telvavex.match;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;
import com.renvato.telvavex.ui.TopTab;

public class MatchHomeFragment$$ViewBinder<T extends MatchHomeFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // castView converts the found view to the declared field type. The id and field name are
        // passed again so a wrong type can be reported.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");

        view = finder.findRequiredView(source, R.id.top_tab, "field 'topTab'");
        target.topTab = finder.castView(view, R.id.top_tab, "field 'topTab'");

        view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilter'");
        // mFilter and statusBar are declared as plain View, so they are assigned without a cast.
        target.mFilter = view;

        view = finder.findRequiredView(source, R.id.tv_left_top_text, "field 'mLeftTopText'");
        target.mLeftTopText = finder.castView(view, R.id.tv_left_top_text, "field 'mLeftTopText'");

        view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.statusBar = view;
    }

    @Override
    public void unbind(T target) {
        // The parent fields are released first, then the five fields are nulled so no views are
        // held after the fragment's view is destroyed.
        super.unbind(target);
        target.viewpager = null;
        target.topTab = null;
        target.mFilter = null;
        target.mLeftTopText = null;
        target.statusBar = null;
    }
}
