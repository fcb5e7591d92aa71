/*
 * Looks up the header text, the list and the swipe-refresh layout of an IntegralFragment by
 * resource id and assigns them to its fields, and clears them on unbind. Each lookup goes through
 * the finder against source and then casts the view to the field's type, with the quoted name used
 * by the finder when reporting a missing or mistyped view.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails if the id is absent, so after bind none of the three fields is
        // null.
        view = finder.findRequiredView(source, R.id.tv_header_text, "field 'tvHeaderText'");
        target.tvHeaderText = finder.castView(view, R.id.tv_header_text, "field 'tvHeaderText'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, which is why the fragment null-checks
        // swipeRefreshLayout in its callbacks.
        target.tvHeaderText = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
