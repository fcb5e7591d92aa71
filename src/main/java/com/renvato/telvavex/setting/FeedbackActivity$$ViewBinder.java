/*
 * Connects FeedbackActivity's annotated fields to the views found in the given source and routes
 * the submit button's click to target.click(); unbind clears the field references again. Call bind
 * before any of the four fields is used. After unbind they are null.
 */
package com.renvato.telvavex.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // converts the view to the field's declared type.
        target.feedbackContent = finder.castView((View) finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'"), R.id.feedback_content, "field 'feedbackContent'");
        target.feedbackRemainWords = finder.castView((View) finder.findRequiredView(source, R.id.feedback_remain_words, "field 'feedbackRemainWords'"), R.id.feedback_remain_words, "field 'feedbackRemainWords'");
        target.feedbackContactWay = finder.castView((View) finder.findRequiredView(source, R.id.feedback_contact_way, "field 'feedbackContactWay'"), R.id.feedback_contact_way, "field 'feedbackContactWay'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'click'");
        target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap on submit runs click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays attached to the
        // button.
        target.feedbackContent = null;
        target.feedbackRemainWords = null;
        target.feedbackContactWay = null;
        target.mSubmit = null;
    }
}
