/*
 * Shows a feedback form whose counter and submit button follow the typed text, then sends the
 * content and device details to the backend. onCreate binds the views before the text watcher uses
 * them. Each text change recomputes the counter and the button state. click validates the input,
 * shows a progress dialog and runs the request off the main thread, closing the screen only on
 * success.
 */
package com.renvato.telvavex.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.feedback_content)
    EditText feedbackContent;
    @Bind(R.id.feedback_remain_words)
    TextView feedbackRemainWords;
    @Bind(R.id.feedback_contact_way)
    EditText feedbackContactWay;
    @Bind(R.id.btn_submit)
    Button mSubmit;
    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must come after setContentView so the bound ids exist, and before
        // addTextChangedListener, which dereferences feedbackContent.
        ButterKnife.bind(this);
        setHomeUpEnabled(true);
        setTitle("用户反馈");
        this.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after trimming, so surrounding spaces neither enable submit
                // nor use up the counter: "  hi " gives 2, which enables the button and shows 298.
                int num = FeedbackActivity.this.feedbackContent.getText().toString().trim().length();
                mSubmit.setEnabled(num > 0);
                FeedbackActivity.this.feedbackRemainWords.setText(String.valueOf(300 - num));
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void click() {
        // The content is sent untrimmed, and only the blank check below uses the trimmed form. The
        // contact field is sent as typed, even when empty.
        String content = this.feedbackContent.getText().toString();
        String contactWay = this.feedbackContactWay.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            this.feedbackContent.setError("请填写有效信息");
            this.feedbackContent.requestFocus();
            return;
        }
        showProgressDialog();
        // Subscribes on an IO thread and observes on the main thread, so both callbacks may touch
        // the dialog and views. The app version, SDK level and device model are sent along with
        // the text.
        addSubscription(Network.getTelvaVexApi()
                .submitFeedback(content, contactWay, Utils.getVersion(FeedbackActivity.this), String.valueOf(Build.VERSION.SDK_INT), Build.MODEL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissProgressDialog();
                    showToastRes(R.string.tip_feedback_thanks_for_feedback);
                    finish();
                }, throwable -> {
                    // On failure the dialog is dismissed but the activity stays open, keeping the
                    // typed text for another attempt.
                    showErrorToast(throwable);
                    LogUtils.e(throwable);
                    dismissProgressDialog();
                }));

    }
}
