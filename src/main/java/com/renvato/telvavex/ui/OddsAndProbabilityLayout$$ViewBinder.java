/*
 * Binds the two TextViews of OddsAndProbabilityLayout by id and clears them again on unbind.
 * findRequiredView fails with the given field description if an id is absent, and castView gives
 * each found view the type of its field.
 */
package com.renvato.telvavex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class OddsAndProbabilityLayout$$ViewBinder<T extends OddsAndProbabilityLayout> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_odds, "field 'mTvOdds'");
		target.mTvOdds = finder.castView(view, R.id.tv_odds, "field 'mTvOdds'");
		view = finder.findRequiredView(source, R.id.tv_probability, "field 'mTvProbability'");
		target.mTvProbability = finder.castView(view, R.id.tv_probability, "field 'mTvProbability'");
	}

	/**
	 * Nulls both fields so that the target no longer holds the views.
	 */
	@Override public void unbind(T target) {
		target.mTvOdds = null;
		target.mTvProbability = null;
	}
}
