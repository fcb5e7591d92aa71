/*
 * A ViewPager that lets a nested ViewPager keep horizontal drags until that pager reaches its
 * first or last page. From there the drag passes to this outer pager.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // If the child is on its last page and dx < 0, or on its first page and dx > 0, it cannot
        // move further, so false hands the drag to this pager. At any other position the child
        // reports that it can scroll.
        if (v != this && v instanceof ViewPager) {
            int itemIndex = ((ViewPager) v).getCurrentItem();
            if (itemIndex == ((ViewPager) v).getAdapter().getCount() - 1 && dx < 0) {
                return false;
            } else if (itemIndex == 0 && dx > 0) {
                return false;
            }
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
