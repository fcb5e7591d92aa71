/*
 * A vertical LinearLayout that inflates the odds/probability text layout into itself and exposes
 * its two TextViews. Every constructor runs init, which sets the orientation, inflates the layout
 * and lets ButterKnife fill the bound fields. The getters therefore return views as soon as
 * construction ends.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/**
 * 赔率/概率view
 */
public class OddsAndProbabilityLayout extends LinearLayout {
    @Bind(R.id.tv_odds)
    TextView mTvOdds;
    @Bind(R.id.tv_probability)
    TextView mTvProbability;


    public OddsAndProbabilityLayout(Context context) {
        super(context);
        init(context);
    }

    public OddsAndProbabilityLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OddsAndProbabilityLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's views here, and ButterKnife.bind
        // then searches them for tv_odds and tv_probability.
        inflate(context, R.layout.layout_odds_and_probability_text, this);
        ButterKnife.bind(this);
    }


    public TextView getOdds() {
        return mTvOdds;
    }

    public TextView getProbability() {
        return mTvProbability;
    }
}
