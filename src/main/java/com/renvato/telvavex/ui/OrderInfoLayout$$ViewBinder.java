/*
 * Binds the title and info TextViews of OrderInfoLayout by id and nulls them on unbind.
 * findRequiredView reports the named field when an id is missing, and castView gives each view the
 * type of its field.
 */
package com.renvato.telvavex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class OrderInfoLayout$$ViewBinder<T extends OrderInfoLayout> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
		target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
	}

	@Override public void unbind(T target) {
		target.mTvTitle = null;
		target.mTvInfo = null;
	}
}
