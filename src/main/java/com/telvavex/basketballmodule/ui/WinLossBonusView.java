/*
 * A compound view inflates a fixed layout of three child groups, each holding a rate label and an
 * odds label, and exposes those views through getters and setters. Construction resolves all nine
 * references once, in init, so callers can fill the labels directly.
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

public class WinLossBonusView extends FrameLayout {
    ViewGroup group1;
    ViewGroup group2;
    ViewGroup group3;
    TextView tvRate1;
    TextView tvOdds1;
    TextView tvRate2;
    TextView tvOdds2;
    TextView tvRate3;
    TextView tvOdds3;

    /**
     * Each constructor calls init after super, so every creation path, whether from code or XML,
     * ends with all references resolved.
     */
    public WinLossBonusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WinLossBonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WinLossBonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children to this FrameLayout, which is why
        // the findViewById calls below can reach them.
        inflate(context, R.layout.basketball_win_loss_bonus_view, this);
        // If an id is absent, findViewById returns null and the group lookups that follow throw a
        // NullPointerException.
        this.group1 = findViewById(R.id.tv_value_1);
        this.group2 = findViewById(R.id.tv_value_2);
        this.group3 = findViewById(R.id.tv_value_3);

        // The same ids are searched inside each group, so each pair binds to that group's own
        // labels rather than to the first match in the whole view.
        this.tvRate1 = group1.findViewById(R.id.tv_rate);
        this.tvOdds1 = group1.findViewById(R.id.tv_odds);
        this.tvRate2 = group2.findViewById(R.id.tv_rate);
        this.tvOdds2 = group2.findViewById(R.id.tv_odds);
        this.tvRate3 = group3.findViewById(R.id.tv_rate);
        this.tvOdds3 = group3.findViewById(R.id.tv_odds);
    }

    public ViewGroup getGroup1() {
        return group1;
    }

    /**
     * Setters only replace the stored field; they neither change the view hierarchy nor re-resolve
     * the rate and odds labels.
     */
    public void setGroup1(ViewGroup group1) {
        this.group1 = group1;
    }

    public ViewGroup getGroup2() {
        return group2;
    }

    public void setGroup2(ViewGroup group2) {
        this.group2 = group2;
    }

    public ViewGroup getGroup3() {
        return group3;
    }

    public void setGroup3(ViewGroup group3) {
        this.group3 = group3;
    }

    public TextView getTvRate1() {
        return tvRate1;
    }

    public void setTvRate1(TextView tvRate1) {
        this.tvRate1 = tvRate1;
    }

    public TextView getTvOdds1() {
        return tvOdds1;
    }

    public void setTvOdds1(TextView tvOdds1) {
        this.tvOdds1 = tvOdds1;
    }

    public TextView getTvRate2() {
        return tvRate2;
    }

    public void setTvRate2(TextView tvRate2) {
        this.tvRate2 = tvRate2;
    }

    public TextView getTvOdds2() {
        return tvOdds2;
    }

    public void setTvOdds2(TextView tvOdds2) {
        this.tvOdds2 = tvOdds2;
    }

    public TextView getTvRate3() {
        return tvRate3;
    }

    public void setTvRate3(TextView tvRate3) {
        this.tvRate3 = tvRate3;
    }

    public TextView getTvOdds3() {
        return tvOdds3;
    }

    /**
     * As with the other setters, the displayed TextView stays where it is; only later getter calls
     * see the new reference.
     */
    public void setTvOdds3(TextView tvOdds3) {
        this.tvOdds3 = tvOdds3;
    }
}
