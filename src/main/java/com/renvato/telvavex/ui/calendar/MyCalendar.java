/*
 * A RecyclerView that, once setup is called, lists ten CalendarCard items vertically. The adapter
 * builds each card with a new CustomDate and calls update on it when the card is bound. The
 * position is never passed to the card, so every row is built the same way.
 */
package com.renvato.telvavex.ui.calendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;

public class MyCalendar extends RecyclerView {
    public MyCalendar(Context context) {
        super(context);
    }

    public MyCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CalendarAdapter adapter;

    /**
     * Nothing is shown until setup installs the layout manager and the adapter.
     */
    public void setup() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CalendarAdapter();
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final CalendarCard card = new CalendarCard(parent.getContext(), new CustomDate());

            return new ViewHolder(card);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CalendarCard card = (CalendarCard) holder.itemView;
            card.update();
        }

        @Override
        public int getItemCount() {
            // The item count is fixed at ten, whatever the data.
            return 10;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
                // Each card gets a fixed height of 600 pixels and a wrap-content width; the two
                // log calls run before any layout pass.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,600));
                LogUtils.e(itemView.getLayoutParams());
                LogUtils.e(itemView.getHeight());
            }
        }
    }
}
