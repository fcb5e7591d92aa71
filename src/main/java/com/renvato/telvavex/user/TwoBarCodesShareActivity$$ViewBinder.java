/*
 * Binds the share screen's QR image view and its save text view, and sends debounced taps on the
 * save view to onViewClicked. It has no parent binder, so bind and unbind handle only these two
 * fields.
 */
package com.renvato.telvavex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class TwoBarCodesShareActivity$$ViewBinder<T extends TwoBarCodesShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_two_bar_codes, "field 'ivTwoBarCodes'");
        target.ivTwoBarCodes = finder.castView(view, R.id.iv_two_bar_codes, "field 'ivTwoBarCodes'");
        // The save view backs both a field and the click method, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.tv_save_codes, "field 'tvSaveCodes' and method 'onViewClicked'");
        target.tvSaveCodes = finder.castView(view, R.id.tv_save_codes, "field 'tvSaveCodes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {

        // Cleared so the activity keeps no view references once it is destroyed.
        target.ivTwoBarCodes = null;
        target.tvSaveCodes = null;
    }
}
