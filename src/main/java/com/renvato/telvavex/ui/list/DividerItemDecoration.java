package com.renvato.telvavex.ui.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the rows of a vertical list, optionally inset from the sides.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private int mLeftOffset;
    private int mRightOffset;

    /**
     * Uses the theme's android:listDivider.
     */
    public DividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Uses the given drawable (or colour) resource; its intrinsic height is the gap between rows,
     * one pixel if it has none.
     */
    public DividerItemDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    /**
     * Pixels left blank before the divider on the left.
     */
    public DividerItemDecoration setLeftOffset(int leftOffset) {
        mLeftOffset = leftOffset;
        return this;
    }

    /**
     * Pixels left blank after the divider on the right.
     */
    public DividerItemDecoration setRightOffset(int rightOffset) {
        mRightOffset = rightOffset;
        return this;
    }

    private int dividerHeight() {
        if (mDivider == null) {
            return 0;
        }
        return mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : 1;
    }

    /**
     * Every row but the last gets the divider below it.
     */
    private static boolean hasDivider(int position, int itemCount) {
        return position != RecyclerView.NO_POSITION && position < itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), state.getItemCount())) {
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + mLeftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightOffset;
        int height = dividerHeight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + height);
            mDivider.draw(c);
        }
    }
}
