/*
 * Shows a full-screen sequence of guide images over an activity's content, only while a boolean
 * preference (true when absent) is still set. init adds an ImageView over the content FrameLayout
 * and shows the first image, and each tap calls nextGuideImage to advance. After the last image
 * the view is hidden and the flag is stored as false, so later init calls add nothing. index lives
 * on the instance, so one instance walks one sequence.
 */
package com.renvato.telvavex.manger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvato.telvavex.R;

public class GuideManager {
    /**
     * Preference key for the shown-once flag; a different key makes the guide appear again even
     * where it was already dismissed.
     */
    public static final String FIRST_LAUNCH = "firstLaunch 1.9.7";
    private SharedPreferences sp;
    private int index = 0;
    private static int[] guideDrawableId = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2
    };

    public void init(Activity activity) {
        sp = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean b = sp.getBoolean(FIRST_LAUNCH, true);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof FrameLayout && b) {
            final ImageView guide = new ImageView(activity);
            guide.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            guide.setScaleType(ImageView.ScaleType.FIT_XY);
            ((FrameLayout) content).addView(guide);
            nextGuideImage(guide);
            guide.setOnClickListener(v -> nextGuideImage(guide));
        }
    }

    private void nextGuideImage(ImageView v) {
        // With two images, init shows index 0, the first tap shows index 1, and the second tap
        // finds index 2 equal to the length and hides the view.
        if (index == guideDrawableId.length) {
            v.setVisibility(View.GONE);
            sp.edit().putBoolean(FIRST_LAUNCH, false).apply();
        } else {
            v.setImageResource(guideDrawableId[index++]);
        }
    }
}
