/*
 * Fills a list row holder's icon, thirdName and bindingStatus fields from the row view given as
 * source, looking each up by id and casting it to the field's type. Unbind sets all three back to
 * null.
 */
package com.renvato.telvavex.user;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class UserBindingActivity$BindingAdapter$ViewHolder$$ViewBinder<T extends UserBindingActivity.BindingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a row layout missing any of these three ids stops the bind
        // instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.third_name, "field 'thirdName'");
        target.thirdName = finder.castView(view, R.id.third_name, "field 'thirdName'");
        view = finder.findRequiredView(source, R.id.binding_status, "field 'bindingStatus'");
        target.bindingStatus = finder.castView(view, R.id.binding_status, "field 'bindingStatus'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.thirdName = null;
        target.bindingStatus = null;
    }
}
