/*
 * Slides a floating entry view partly off screen and fades it when a list reaches its last row,
 * and brings it back otherwise. The constructor inflates the view into the parent fragment's root,
 * and attach hooks a scroll listener onto a RecyclerView. Both do their work only while enabled is
 * true, and attach relies on the constructor having created entryView.
 */
package com.renvato.telvavex.arena;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;

public class ArenaEntryView {
    boolean enabled = false;
    int count = 0;
    View entryView;

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so it is appended as the
     * root's last child.
     */
    public ArenaEntryView(BaseFragment parent) {
        if(enabled) {
            entryView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_arena_entry, (ViewGroup) parent.getRoot(), false);

            ((ViewGroup) parent.getRoot()).addView(entryView);
            entryView.setOnClickListener(v -> {
            });
        }
    }

    public static final int SCROLL_RANGE_DP = 50;

    public void attach(RecyclerView recyclerView) {
        if(enabled) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Only a LinearLayoutManager exposes findLastVisibleItemPosition; other layout
                    // managers leave the view as it is. With 20 items the view hides once row 19
                    // is visible. An empty adapter gives -1 on both sides, which also hides it.
                    if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();
                        if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                            hideView();
                        } else {
                            showView();
                        }
                    }
                }
            });
        }
    }

    /**
     * Every scroll callback starts a new 500 ms animator toward these targets. The shift is 0.618
     * of the view's width, so a 200 px wide view moves 123.6 px right while alpha drops to 0.3.
     */
    private void hideView() {
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", entryView.getWidth()*0.618F);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.3F);
        ObjectAnimator.ofPropertyValuesHolder(entryView, translateX
                , alpha)
                .setDuration(500)
                .start();
    }

    private void showView() {
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", 0);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0F);
        ObjectAnimator.ofPropertyValuesHolder(entryView, translateX
                , alpha)
                .setDuration(500)
                .start();
    }

}
