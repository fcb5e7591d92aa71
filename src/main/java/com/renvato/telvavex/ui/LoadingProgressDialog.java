/*
 * A progress dialog that shows a message and, once a Disposable is bound, disposes of it when the
 * dialog is dismissed, so closing the dialog also ends the bound RxJava work. The context must be
 * an Activity, because the show overloads set the message through runOnUiThread.
 */
package com.renvato.telvavex.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.Disposable;

public class LoadingProgressDialog extends ProgressDialog {
	Disposable subscription;
	private Context context;

	public LoadingProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		setMessage("正在加载...");
	}

	public void show(final String message) {
		// The dialog is shown first, so onCreate has already applied its default message before
		// the posted message replaces it.
		super.show();
		final ProgressDialog me = this;
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				me.setMessage(message);
			}
		});
	}

	public void show(final String message, boolean cancelable) {
		super.show();
		final ProgressDialog me = this;
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				me.setMessage(message);
			}
		});
		// Only this overload changes cancel-on-outside-touch; the other show calls keep the false
		// that onCreate sets.
		setCanceledOnTouchOutside(cancelable);
	}

	public void bindSubscription(Disposable subscription) {
		this.subscription = subscription;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Any exception thrown while disposing is swallowed, so dismiss always completes.
		try {
			if (subscription != null && !subscription.isDisposed())
				subscription.dispose();
		} catch (Exception e) {

		}

	}

}
