/*
 * Links the activity's listView field to the view with id listView found in the source during
 * bind, and unbind sets that field back to null.
 */
package com.renvato.telvavex.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class UserBindingActivity$$ViewBinder<T extends UserBindingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup stops the bind when the layout lacks this id, rather than leaving
        // listView null.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
