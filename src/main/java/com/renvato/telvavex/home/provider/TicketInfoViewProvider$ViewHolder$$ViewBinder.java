/*
 * Fills and clears the view fields of TicketInfoViewProvider.ViewHolder. bind looks up each child
 * by resource id in the source through the ButterKnife Finder, which fails with an error naming
 * the field when a required id is absent, and then casts the view to the field's type. unbind sets
 * every field back to null so the holder stops referencing the views.
 */
package com.renvato.telvavex.home.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TicketInfoViewProvider$ViewHolder$$ViewBinder<T extends TicketInfoViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The last argument only labels the field in the error message.
        view = finder.findRequiredView(source, R.id.stopTime, "field 'stopTime'");
        target.stopTime = finder.castView(view, R.id.stopTime, "field 'stopTime'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.price_bg, "field 'price_bg'");
        target.price_bg = finder.castView(view, R.id.price_bg, "field 'price_bg'");
        view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = finder.castView(view, R.id.tips, "field 'tips'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.more_text, "field 'moreText'");
        target.moreText = finder.castView(view, R.id.more_text, "field 'moreText'");
        // arrow and more are declared as plain View fields, so the found view is assigned without
        // a cast.
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        target.arrow = view;
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = view;
    }

    @Override
    public void unbind(T target) {
        target.stopTime = null;
        target.price = null;
        target.price_bg = null;
        target.tips = null;
        target.listView = null;
        target.moreText = null;
        target.arrow = null;
        target.more = null;
    }
}
