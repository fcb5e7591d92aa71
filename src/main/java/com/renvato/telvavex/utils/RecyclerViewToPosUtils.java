package com.renvato.telvavex.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * Scrolls a RecyclerView so that a given item stands at the top.
 */
public class RecyclerViewToPosUtils {

    private RecyclerViewToPosUtils() {
    }

    /**
     * Scrolls with animation until the item's top meets the list's top (or the list ends).
     * Positions outside the adapter are ignored.
     */
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !isValid(recyclerView, position)) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * Jumps without animation so the item is the first one shown, flush with the top.
     * Positions outside the adapter are ignored.
     */
    public static void moveToPos(RecyclerView recyclerView, int position) {
        if (!isValid(recyclerView, position)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.stopScroll();
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private static boolean isValid(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter != null && position >= 0 && position < adapter.getItemCount();
    }
}
