/*
 * Links this layout's child views to a ViewPager as tabs and keeps the selected child in step with
 * the current page. setup must run after the children are added. Clicking a child moves the pager,
 * and a page change from any source moves the selection; both paths go through the shared
 * selectedTab field.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TopTab extends LinearLayout {
    public TopTab(Context context) {
        this(context, null, 0);
    }

    public TopTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    View selectedTab;

    public TopTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setup(ViewPager pager) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The tag holds the child's index, which the click listener passes to the pager as the
            // page position.
            child.setTag(i);
            child.setOnClickListener((view) -> {
                pager.setCurrentItem((int) view.getTag());
                selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = view;
            });
        }

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View view = getChildAt(position);
                selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = view;
            }
        });

        // selectedTab is first set here, after both listeners are installed, and both listeners
        // call setSelected on it.
        selectedTab = getChildAt(0);
        selectedTab.setSelected(true);

    }
}
