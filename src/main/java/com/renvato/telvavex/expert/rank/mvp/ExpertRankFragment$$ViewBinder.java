/*
 * Binds ExpertRankFragment's three view fields by id with ButterKnife and clears them again on
 * unbind.
 */
package com.renvato.telvavex.expert.rank.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ExpertRankFragment$$ViewBinder<T extends ExpertRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails if the id is absent from the layout, and the quoted field
        // text only labels that error. The fields are package-visible so this class can assign
        // them directly.
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTips'");
        target.mTips = finder.castView(view, R.id.tv_tips, "field 'mTips'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.no_more_data, "field 'mNoMoreData'");
        target.mNoMoreData = finder.castView(view, R.id.no_more_data, "field 'mNoMoreData'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views whose layout is being
        // released.
        target.mTips = null;
        target.mRecyclerView = null;
        target.mNoMoreData = null;
    }
}
