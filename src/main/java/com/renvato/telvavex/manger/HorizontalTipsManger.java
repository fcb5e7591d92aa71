/*
 * Toggles two indicator views beside a horizontal RecyclerView as it scrolls. The left view is
 * hidden while the scroll offset is 0, and the right view is hidden once the last adapter item is
 * completely visible. Only the constructor does work, so both views keep their initial visibility
 * until the first scroll callback.
 */
package com.renvato.telvavex.manger;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;

public class HorizontalTipsManger {
    public HorizontalTipsManger(RecyclerView recyclerView, View leftView, View rightView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = llm.findLastCompletelyVisibleItemPosition();
                    leftView.setVisibility(scrollOffset == 0 ? View.INVISIBLE : View.VISIBLE);
                    // Uses the last completely visible position, so a last item that is only
                    // partly shown keeps the right view visible.
                    rightView.setVisibility(pos == recyclerView.getAdapter().getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                    LogUtils.e("pos " + pos + " " + (recyclerView.getAdapter().getItemCount() - 1));
                }
            }
        });
    }
}
