package com.renvato.telvavex.ui.list;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical GridLayoutManager that measures every cell, so a RecyclerView inside a ScrollView
 * (or a dialog that lets it choose its height) is as tall as all its rows together.
 * A horizontal grid is measured as usual.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private final Rect mInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Vertical grids are measured here, row by row, instead of by RecyclerView's auto-measure.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return getOrientation() != VERTICAL && super.isAutoMeasureEnabled();
    }

    /**
     * The height is the sum of the rows, each as tall as its tallest cell (margins and
     * decorations included), capped by an AT_MOST spec. Cells get the width of their spans, as
     * in layout. The width spec is kept unless it is UNSPECIFIED.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getOrientation() != VERTICAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int available = View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int spanCount = getSpanCount();
        SpanSizeLookup lookup = getSpanSizeLookup();
        int contentHeight = 0;
        int contentWidth = 0;
        int rowSpans = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            int spans = Math.min(Math.max(lookup.getSpanSize(position), 1), spanCount);
            if (rowSpans + spans > spanCount) {
                contentHeight += rowHeight;
                contentWidth = Math.max(contentWidth, rowWidth);
                rowSpans = 0;
                rowHeight = 0;
                rowWidth = 0;
            }
            View view;
            try {
                view = recycler.getViewForPosition(position);
            } catch (IndexOutOfBoundsException e) {
                // The adapter changed under a pending update; the next layout measures again.
                break;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, mInsets);
            int horizontal = params.leftMargin + params.rightMargin + mInsets.left + mInsets.right;
            int vertical = params.topMargin + params.bottomMargin + mInsets.top + mInsets.bottom;
            int cellWidth = widthMode == View.MeasureSpec.UNSPECIFIED ? 0 : Math.max(available, 0) * spans / spanCount;
            int cellMode = widthMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
            int childWidthSpec = getChildMeasureSpec(cellWidth, cellMode, horizontal, params.width, false);
            int childHeightSpec = getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.UNSPECIFIED,
                    vertical, params.height, true);
            view.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + vertical);
            rowWidth += view.getMeasuredWidth() + horizontal;
            rowSpans += spans;
            recycler.recycleView(view);
        }
        contentHeight += rowHeight;
        contentWidth = Math.max(contentWidth, rowWidth);
        setMeasuredDimension(
                FullyLinearLayoutManager.resolve(widthSpec, contentWidth + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                FullyLinearLayoutManager.resolve(heightSpec, contentHeight + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }
}
