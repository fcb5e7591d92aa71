package com.example.buyinglottery.framework;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The app's BaseRecyclerAdapter with the lottery module's row click, which also gives the row's
 * position, and removeItem.
 */
public abstract class BaseRecyclerAdapter<T> extends com.renvato.telvavex.framework.BaseRecyclerAdapter<T> {

    public interface OnItemClick<T> {
        void onClick(T item, int position);
    }

    private OnItemClick<T> onItemClick;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
        notifyDataSetChanged();
    }

    /**
     * Removes the row from the data list (the caller's list) and from the screen.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * The click reports the row's position at the time of the click.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (onItemClick != null && position < mData.size()) {
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getAdapterPosition();
                if (onItemClick != null && clicked != -1 && clicked < mData.size()) {
                    onItemClick.onClick(mData.get(clicked), clicked);
                }
            });
        }
    }
}
