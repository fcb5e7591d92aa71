/*
 * Binds SelectDateDialog's header text and week picker, and sends clicks on three views to its
 * click method. Each listener is ButterKnife's debouncing type, which ignores a further click
 * arriving before the pending one has been handled. unbind nulls only the two stored fields.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.WeekDatePicker;

public class SelectDateDialog$$ViewBinder<T extends SelectDateDialog> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_thismonth, "field 'mThisMonth' and method 'click'");
        target.mThisMonth = (TextView) finder.castView(view, R.id.tv_dialog_thismonth, "field 'mThisMonth'");
        // The header is both a stored field and a click target, so the same view gets a listener
        // after its cast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.date_picker, "field 'datePicker'");
        target.datePicker = (WeekDatePicker) finder.castView(view, R.id.date_picker, "field 'datePicker'");
        // The previous-week and next-week views are looked up only to attach listeners; the dialog
        // does not keep them.
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_lastweek, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_nextweek, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }
    
    /**
     * Only the two fields are cleared. The three listeners stay on their views and still reference
     * the target.
     */
    @Override
    public void unbind(T target) {
        target.mThisMonth = null;
        target.datePicker = null;
    }
}
