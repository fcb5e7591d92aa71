/*
 * Fills an option row holder's name label and selection mark from the row view. The Finder throws
 * if either id is absent. unbind nulls both fields.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/**
 * Runs once per inflated row, from the holder's constructor, because OptionAdapter keeps each
 * holder in its row's view tag.
 */
public class SelectTicketDialog$OptionAdapter$ViewHolder$$ViewBinder<T extends SelectTicketDialog.OptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
        target.typeName = (TextView) finder.castView(view, R.id.type_name, "field 'typeName'");
        view = (View) finder.findRequiredView(source, R.id.select_flag, "field 'selectFlag'");
        target.selectFlag = (ImageView) finder.castView(view, R.id.select_flag, "field 'selectFlag'");
    }
    
    @Override
    public void unbind(T target) {
        target.typeName = null;
        target.selectFlag = null;
    }
}
