package com.renvato.telvavex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Short view animations: slide in from the bottom, slide out to the bottom, turn an arrow.
 */
public class MyAnimation {

    private static final long DURATION = 300;
    private static final long ROTATION_DURATION = 200;

    private MyAnimation() {
    }

    /**
     * Makes the view visible and slides it up from one own height below its place.
     */
    public static void showFromBottom(View view) {
        view.setVisibility(View.VISIBLE);
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * Slides the view down by its own height, then sets it GONE. A show started before the end
     * cancels the GONE.
     */
    public static void hideToBottom(final View view) {
        final Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Another animation (a show) replaced this one: leave the view as it is.
                if (view.getAnimation() == null || view.getAnimation() == animation) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Turns the view to the given angle in degrees (0 = as laid out, 180 = upside down),
     * from wherever it stands now. A null view is ignored.
     */
    public static void rotation(View view, int degree) {
        if (view == null) {
            return;
        }
        view.animate().rotation(degree).setDuration(ROTATION_DURATION).start();
    }
}
