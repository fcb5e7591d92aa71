/*
 * Shows guide images from a fixed three-entry table over an activity's content until the user taps
 * past them. It then stores false under a preference key chosen by the caller and notifies a
 * listener. The caller's array holds indexes into that table, not resource ids: its first element
 * is the starting index and its length sets where taps stop. The ImageView tag always holds the
 * index currently shown. sCount is static, so all instances share it, and each setIndex call
 * resets it.
 */
package com.renvato.telvavex.manger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

public class GuideManager198 {
    private SharedPreferences sp;
    // 已显示的引导图数量，等于图片总数时表示全部显示完毕
    private static int sCount;

    private static int[] sGuideDrawableId = new int[]{
            R.mipmap.guide_1_198,
            R.mipmap.guide_2_198,
            R.mipmap.guide_3_198
    };
    private PageShowOffListener mPageShowOffListener;

    public GuideManager198(PageShowOffListener pageShowOffListener) {
        this.mPageShowOffListener = pageShowOffListener;
    }

    /**
     * Does nothing when the key is already false or the content view is not a FrameLayout; key
     * absent counts as true.
     */
    public void setIndex(int[] defaultDrawableIds, Activity activity, String key) {
        final int[] drawableIds = defaultDrawableIds;
        sp = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean b = sp.getBoolean(key, true);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof FrameLayout && b) {
            final ImageView guideImageView = new ImageView(activity);
            guideImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            guideImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            sCount = 0;
            setImageRes(guideImageView, drawableIds[0]);
            guideImageView.setTag(drawableIds[0]);
            guideImageView.setBackgroundColor(activity.getResources().getColor(R.color.guide_pic_back_ground));
            // On API 19 and above, a 25dp top padding keeps the image below the status bar area.
            if (Build.VERSION.SDK_INT >= 19) {
                guideImageView.setPadding(0, ScreenUtils.dpToPxInt(activity.getApplicationContext(), 25), 0, 0);
            }
            guideImageView.setOnClickListener((v) -> {
                // With a caller array of length 3 starting at 0: a tap on tag 0 shows 1, a tap on
                // tag 1 shows 2, and a tap on tag 2 fails the test and dismisses.
                if ( (int)v.getTag() < drawableIds.length - 1) {
                    if (isAllDone()) {
                        pageShowOff(v, key);
                    } else {
                        setImageRes(guideImageView, (int)v.getTag() + 1);
                    }
                } else {
                    pageShowOff(v, key);
                }
            });
            ((FrameLayout) content).addView(guideImageView);
        }
    }

    /**
     * resIndex must lie within the three-entry table; the tag and sCount update together so the
     * click handler and isAllDone see the new state.
     */
    private void setImageRes(ImageView v, int resIndex) {
        v.setImageResource(sGuideDrawableId[resIndex]);
        v.setTag((int)resIndex);
        sCount++;
    }

    /**
     * Hides the guide, persists the dismissal under the same key that setIndex read, then calls
     * the listener if one was given.
     */
    private void pageShowOff(View v, String key) {
        v.setVisibility(View.GONE);
        sp.edit().putBoolean(key, false).apply();
        if (mPageShowOffListener != null) {
            mPageShowOffListener.onPageShowOff();
        }
    }

    private boolean isAllDone() {
        return sCount == sGuideDrawableId.length;
    }

    /**
     * Called once the guide has been hidden by a tap.
     */
    public interface PageShowOffListener {
        void onPageShowOff();
    }
}
