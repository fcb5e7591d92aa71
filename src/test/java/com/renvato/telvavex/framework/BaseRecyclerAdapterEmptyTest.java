/*
 * Builds in code a NestedScrollView that holds a RecyclerView measured by
 * FullyLinearLayoutManager. The list gets an anonymous BaseRecyclerAdapter with a TextView as its
 * empty view. Empty data is then set three times, each followed by a layout request and an idle,
 * and the view tree is checked to still hold the empty view under the list.
 */
package com.renvato.telvavex.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The empty row of the data tab's lists: a list inside a scroll view, measured by
 * FullyLinearLayoutManager, that is emptied again while its empty row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterEmptyTest {
    @Test
    public void aListEmptiedAgainKeepsShowingItsEmptyView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is created, so views built afterwards resolve the app's
        // attributes.
        activity.setTheme(R.style.AppTheme);
        NestedScrollView scroll = new NestedScrollView(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new FullyLinearLayoutManager(activity));
        // The row layout and the empty convert only complete the abstract class; no row is ever
        // bound, since the data stays empty.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity, null) {
            @Override
            protected int getLayoutResId() {
                return R.layout.item_remind;
            }

            @Override
            protected void convert(BaseViewHolder holder, String item) {
            }
        };
        list.setAdapter(adapter);
        TextView empty = new TextView(activity);
        empty.setText("暂无数据");
        adapter.setEmptyView(empty);
        scroll.addView(list);
        activity.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();
        // Each round resets the data while the empty view is already shown, and the layout pass
        // between rounds makes the manager measure it again.
        for (int i = 0; i < 3; i++) {
            adapter.setNewData(new ArrayList<>());
            scroll.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The empty view's parent's parent must still be the list after the three resets.
        assertEquals(list, empty.getParent().getParent());
    }
}
