/*
 * Fills the three view fields of a SameMonthViewHolder from its item view and clears them again in
 * unbind, so bind and unbind must cover the same fields.
 */
package com.renvato.telvavex.home.samemonth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class SameMonthAdapter$SameMonthViewHolder$$ViewBinder<T extends SameMonthAdapter.SameMonthViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so the row
        // layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to its views.
        target.tvTitle = null;
        target.tvType = null;
        target.recyclerView = null;
    }
}
