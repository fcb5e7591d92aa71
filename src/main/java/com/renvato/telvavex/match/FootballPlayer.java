/*
 * A 22dp square TextView marker for one player on a pitch. Its background depends on the team
 * side, and its text is centered, white and 14sp. The two-argument constructor installs
 * RelativeLayout.LayoutParams, which both margin setters cast and modify, so those setters need
 * that constructor or other RelativeLayout params.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvato.telvavex.R;

public class FootballPlayer extends TextView {
    /**
     * Records the side passed to the constructor. The one-argument constructor leaves it false and
     * sets no layout params, background or text style.
     */
    boolean home;

    public FootballPlayer(Context context) {
        super(context);
    }

    public FootballPlayer(Context context, boolean isHome) {
        super(context);
        this.home = isHome;
        setLayoutParams(new RelativeLayout.LayoutParams(dpToPx(22), dpToPx(22)));
        if (isHome) {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_position_player_home));
        }else {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_position_player_away));
        }
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(Color.WHITE);
    }

    /**
     * The 22dp size used by the constructor becomes 44px on a 320dpi device.
     */
    public int dpToPx(int dps) {
        // Scales by the density bucket, not the screen's horizontal xdpi. With densityDpi 320, 22dp
        // gives 44px.
        return Math.round(getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * dps);
    }


    public void setLeftAndTopMargin(int l, int t) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.leftMargin = l;
        layoutParams.topMargin = t;
        setLayoutParams(layoutParams);
    }

    /**
     * Anchors the marker to the parent's right edge, so r is measured from the right. The rule
     * stays on the params for any later call.
     */
    public void setRightAndTopMargin(int r, int t) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = r;
        layoutParams.topMargin = t;
        setLayoutParams(layoutParams);
    }
}
