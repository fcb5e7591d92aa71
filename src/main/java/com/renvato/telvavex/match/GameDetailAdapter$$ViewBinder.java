/*
 * Finds the four TextViews annotated on GameDetailAdapter by id in the source view and stores each
 * in its field, and unbind clears the same fields. These fields live on the adapter itself, not on
 * a per-row holder.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class GameDetailAdapter$$ViewBinder<T extends com.renvato.telvavex.match.GameDetailAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from the source
        // view.
        view = finder.findRequiredView(source, R.id.id, "field 'id'");
        target.id = finder.castView(view, R.id.id, "field 'id'");
        view = finder.findRequiredView(source, R.id.vs_info, "field 'vsInfo'");
        target.vsInfo = finder.castView(view, R.id.vs_info, "field 'vsInfo'");
        view = finder.findRequiredView(source, R.id.rate_info, "field 'rateInfo'");
        target.rateInfo = finder.castView(view, R.id.rate_info, "field 'rateInfo'");
        view = finder.findRequiredView(source, R.id.isRight, "field 'isRight'");
        target.isRight = finder.castView(view, R.id.isRight, "field 'isRight'");
    }

    @Override
    public void unbind(T target) {
        target.id = null;
        target.vsInfo = null;
        target.rateInfo = null;
        target.isRight = null;
    }
}
