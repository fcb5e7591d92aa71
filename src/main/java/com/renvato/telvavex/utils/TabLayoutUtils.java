package com.renvato.telvavex.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adjusts the look of a TabLayout that its attributes cannot.
 */
public class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * Puts padding pixels of margin on both sides of every tab, so the selected-tab indicator,
     * which spans the tab, is that much shorter at each end. Call after the tabs exist (e.g.
     * posted after setupWithViewPager); tabs added later keep no margin.
     */
    public static void setIndicatorPadding(TabLayout tabLayout, int padding) {
        // The TabLayout's only child is the strip that holds one view per tab.
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                params.leftMargin = padding;
                params.rightMargin = padding;
                params.setMarginStart(padding);
                params.setMarginEnd(padding);
                tab.setLayoutParams(params);
            }
        }
        strip.invalidate();
    }
}
