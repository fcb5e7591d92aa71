/*
 * Snaps a horizontally scrolling RecyclerView so that an item's left edge lines up with the list's
 * left edge whenever scrolling comes to rest. The constructor registers one scroll listener. When
 * the scroll state turns idle and the layout manager is a LinearLayoutManager, the listener picks
 * either the first visible item or the one after it, then scrolls it into place.
 */
package com.renvato.telvavex.manger;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FixItemShowManager {
    RecyclerView recyclerView;

    public FixItemShowManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        init();
    }

    private void init() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;

                        int pos = llm.findFirstVisibleItemPosition();
                        View view = llm.findViewByPosition(pos);
                        int w = view.getWidth();
                        int l = view.getLeft();
                        // snap to the next item once more than half of the first one is scrolled out
                        int finalPos;
                        // Integer halving decides the choice: a 200px item with left -120 gives
                        // 100 < 120, so the next item is chosen; with left -90 the first item
                        // stays.
                        if (w / 2 < -l) {
                            finalPos = pos + 1;
                        } else {
                            finalPos = pos;
                        }

                        View target = llm.findViewByPosition(finalPos);
                        // Scrolling by the target's left offset moves its edge exactly to the
                        // list's edge. Scrolling by position is the fallback when the target view
                        // is not laid out or the list cannot move that way.
                        if (target != null && recyclerView.canScrollHorizontally(target.getLeft())) {
                            recyclerView.smoothScrollBy(target.getLeft(), 0);
                        } else {
                            recyclerView.smoothScrollToPosition(finalPos);
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
