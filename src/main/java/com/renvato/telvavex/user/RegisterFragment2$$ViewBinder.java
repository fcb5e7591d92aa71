/*
 * Binds the registration fragment's two password fields and its submit button, and sends debounced
 * taps on the button to the fragment's submit method. bind runs the parent binder first, then
 * looks up each required view by id and casts it to the field's type; unbind clears the same three
 * fields after the parent's unbind.
 */
package com.renvato.telvavex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class RegisterFragment2$$ViewBinder<T extends RegisterFragment2> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_password1, "field 'etPassword1'");
        target.etPassword1 = finder.castView(view, R.id.et_password1, "field 'etPassword1'");
        view = finder.findRequiredView(source, R.id.et_password2, "field 'etPassword2'");
        target.etPassword2 = finder.castView(view, R.id.et_password2, "field 'etPassword2'");
        // One view backs both the submit field and the submit method, so the description names
        // both; this text goes into the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'submit'");
        target.submit = finder.castView(view, R.id.btn_submit, "field 'submit'");
        // The debouncing listener drops taps that follow too closely, so a quick double tap does
        // not start two validations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.submit();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling these means the fragment holds no views once its view is destroyed.
        target.etPassword1 = null;
        target.etPassword2 = null;
        target.submit = null;
    }
}
