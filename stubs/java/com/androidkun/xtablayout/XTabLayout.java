/* Stand-in for the XTabLayout library (not served by any registry): only the members this app calls. Built on the design library's TabLayout. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A TabLayout in which a given number of tabs share the width: with exactly that many tabs it is a
 * fixed TabLayout filling the width; with more (or fewer) tabs it scrolls and each tab is the
 * width divided by that number (at most the TabLayout's maximum tab width).
 */
public class XTabLayout extends TabLayout {

    private int displayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How many tabs share the width; 0 leaves the TabLayout as it is. */
    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        applyDisplayNum();
        requestLayout();
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyDisplayNum();
    }

    private void applyDisplayNum() {
        if (displayNum <= 0) {
            return;
        }
        if (getTabCount() == displayNum) {
            if (getTabMode() != MODE_FIXED) {
                setTabMode(MODE_FIXED);
            }
            if (getTabGravity() != GRAVITY_FILL) {
                setTabGravity(GRAVITY_FILL);
            }
        } else if (getTabMode() != MODE_SCROLLABLE) {
            setTabMode(MODE_SCROLLABLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (displayNum > 0 && getTabCount() != displayNum && getChildCount() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int tabWidth = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / displayNum;
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                ViewGroup.LayoutParams params = tabView.getLayoutParams();
                params.width = tabWidth;
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).weight = 0;
                }
                tabView.setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
