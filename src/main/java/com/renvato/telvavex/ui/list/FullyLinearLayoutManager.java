package com.renvato.telvavex.ui.list;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that measures every item, so a RecyclerView inside a ScrollView (or any
 * parent that lets it choose its size) is as long as all its rows together.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private final Rect mInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Measuring is done here, item by item, instead of by RecyclerView's auto-measure.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /**
     * Along the list the size is the sum of all items (with margins and decorations), capped by
     * an AT_MOST spec; across it, the widest item. EXACTLY specs are kept as given.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int contentWidth = 0;
        int contentHeight = 0;
        int[] size = new int[2];
        for (int position = 0; position < state.getItemCount(); position++) {
            if (!measureItem(recycler, position, widthSpec, heightSpec, size)) {
                break;
            }
            if (vertical) {
                contentHeight += size[1];
                contentWidth = Math.max(contentWidth, size[0]);
            } else {
                contentWidth += size[0];
                contentHeight = Math.max(contentHeight, size[1]);
            }
        }
        setMeasuredDimension(
                resolve(widthSpec, contentWidth + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                resolve(heightSpec, contentHeight + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }

    /**
     * Measures the item at position against the list's specs and puts its width and height,
     * margins and decoration insets included, into size. False if the item cannot be had.
     */
    private boolean measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // The adapter changed under a pending update; the next layout measures again.
            return false;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, mInsets);
        int horizontal = params.leftMargin + params.rightMargin + mInsets.left + mInsets.right;
        int vertical = params.topMargin + params.bottomMargin + mInsets.top + mInsets.bottom;
        int childWidthSpec = getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getMode(widthSpec),
                getPaddingLeft() + getPaddingRight() + horizontal, params.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.getMode(heightSpec),
                getPaddingTop() + getPaddingBottom() + vertical, params.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);
        size[0] = view.getMeasuredWidth() + horizontal;
        size[1] = view.getMeasuredHeight() + vertical;
        recycler.recycleView(view);
        return true;
    }

    /**
     * EXACTLY: the given size; AT_MOST: the content, at most the given size; UNSPECIFIED: the
     * content. Never below the minimum.
     */
    static int resolve(int spec, int content, int minimum) {
        int size = View.MeasureSpec.getSize(spec);
        switch (View.MeasureSpec.getMode(spec)) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(Math.max(content, minimum), size);
            default:
                return Math.max(content, minimum);
        }
    }
}
