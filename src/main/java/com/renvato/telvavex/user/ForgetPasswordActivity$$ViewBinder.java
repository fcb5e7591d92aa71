/*
 * Binds a ForgetPasswordActivity's view fields and click handlers to views looked up by id in a
 * source, and clears those fields again. bind finds each required view and casts it to its field
 * type. For the two buttons it also attaches debouncing listeners that call getVerifyCode and
 * attempSubmit. unbind then nulls the six fields so the target no longer holds the views.
 */
package com.renvato.telvavex.user;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    public ForgetPasswordActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.etPhone = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'"), R.id.et_phone, "field \'etPhone\'");
        // The view found here serves as both the field value and the listener owner, so the button
        // field and its click handler refer to one object.
        View view = (View)finder.findRequiredView(source, R.id.btn_get_verify_code, "field \'btnGetVerifyCode\' and method \'getVerifyCode\'");
        target.btnGetVerifyCode = (Button)finder.castView(view, R.id.btn_get_verify_code, "field \'btnGetVerifyCode\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.getVerifyCode();
            }
        });
        target.etVerifyCode = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_verify_code, "field \'etVerifyCode\'"), R.id.et_verify_code, "field \'etVerifyCode\'");
        target.etPassword1 = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_password1, "field \'etPassword1\'"), R.id.et_password1, "field \'etPassword1\'");
        target.etPassword2 = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_password2, "field \'etPassword2\'"), R.id.et_password2, "field \'etPassword2\'");
        // view is reused for the submit button, whose listener calls attempSubmit and so starts
        // validation.
        view = (View)finder.findRequiredView(source, R.id.btn_submit, "field \'submit\' and method \'attempSubmit\'");
        target.submit = (Button)finder.castView(view, R.id.btn_submit, "field \'submit\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.attempSubmit();
            }
        });
    }

    /**
     * Only the fields are cleared here; the listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.etPhone = null;
        target.btnGetVerifyCode = null;
        target.etVerifyCode = null;
        target.etPassword1 = null;
        target.etPassword2 = null;
        target.submit = null;
    }
}
