/*
 * Inflates basketball_bonus_view into this FrameLayout and caches a title text view plus two value
 * groups, each holding its own rate and odds text view, so callers can fill them through the
 * getters. Every constructor runs init, so the cached references exist however the view is
 * created. The selection methods toggle each group's selected state as a whole.
 */
package com.telvavex.basketballmodule.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvavex.basketballmodule.R;

public class BonusView extends FrameLayout {
    TextView tvTittle;
    ViewGroup hValueView;
    ViewGroup aValueView;
    TextView tvHRate;
    TextView tvARate;
    TextView tvHOdds;
    TextView tvAOdds;

    public BonusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The third argument attaches the inflated layout as children of this view, so the
        // findViewById calls below search that content.
        inflate(context, R.layout.basketball_bonus_view, this);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        hValueView = (ViewGroup) findViewById(R.id.tv_h_value);
        aValueView = (ViewGroup) findViewById(R.id.tv_a_value);
        // Both groups contain children with the ids tv_rate and tv_odds, so each lookup is scoped
        // to its group; a lookup on this view would return the same first match for both sides.
        tvHRate = (TextView) hValueView.findViewById(R.id.tv_rate);
        tvARate = (TextView) aValueView.findViewById(R.id.tv_rate);
        tvHOdds = (TextView) hValueView.findViewById(R.id.tv_odds);
        tvAOdds = (TextView) aValueView.findViewById(R.id.tv_odds);

    }


    public TextView getTvTittle() {
        return tvTittle;
    }

    /**
     * The setters only swap the cached reference; the inflated hierarchy is untouched, and
     * setHSelected and setASelected still act on the original groups.
     */
    public void setTvTittle(TextView tvTittle) {
        this.tvTittle = tvTittle;
    }

    public TextView getTvHRate() {
        return tvHRate;
    }

    public void setTvHRate(TextView tvHRate) {
        this.tvHRate = tvHRate;
    }

    public TextView getTvARate() {
        return tvARate;
    }

    public void setTvARate(TextView tvARate) {
        this.tvARate = tvARate;
    }

    public TextView getTvHOdds() {
        return tvHOdds;
    }

    public void setTvHOdds(TextView tvHOdds) {
        this.tvHOdds = tvHOdds;
    }

    public TextView getTvAOdds() {
        return tvAOdds;
    }

    public void setTvAOdds(TextView tvAOdds) {
        this.tvAOdds = tvAOdds;
    }

    /**
     * ViewGroup.setSelected also passes the state down to the children, so the rate and odds views
     * inside the group can switch state-dependent drawables or colors together.
     */
    public void setHSelected(boolean selected){
        hValueView.setSelected(selected);
    }

    public void setASelected(boolean selected){
        aValueView.setSelected(selected);
    }


}
