package com.renvato.telvavex.framework;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: each row is getLayoutResId() bound by convert(), with an
 * optional empty view, footer views and a row click.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type of the data rows; the other types are the empty view and the footer row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_FOOTER = 2;

    public interface OnItemClick<T> {
        void onClick(T item);
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * The list given to the constructor or to setNewData, not a copy: changes made through the
     * adapter show in the caller's list too. Never null.
     */
    protected List<T> mData;
    private FrameLayout emptyLayout;
    private LinearLayout footerLayout;
    private OnItemClick<T> onItemClick;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract int getLayoutResId();

    protected abstract void convert(BaseViewHolder holder, T item);

    /**
     * Inflates one data row; overridden to change the row's view.
     */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            // The empty view, if any, leaves as the first rows come in.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /**
     * Shows the new list, animating the rows that leave, arrive or move (rows are matched with
     * equals).
     */
    public void animateTo(List<T> models) {
        final List<T> oldList = new ArrayList<>(mData);
        final List<T> newList = models == null ? new ArrayList<T>() : models;
        mData = newList;
        if (oldList.isEmpty() || newList.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                T oldItem = oldList.get(oldPosition);
                return oldItem == null ? newList.get(newPosition) == null : oldItem.equals(newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return true;
            }
        }).dispatchUpdatesTo(this);
    }

    /**
     * The row click: set after convert(), so it replaces a click listener convert() put on the
     * row.
     */
    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
        notifyDataSetChanged();
    }

    /**
     * Shown as the only data row while the list is empty.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * Footer views stack in one row after the data rows.
     */
    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        if (footerLayout.getChildCount() == 1) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Always 0: this adapter has no header rows, so data rows start at position 0.
     */
    public int getHeaderViewsCount() {
        return 0;
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && emptyLayout != null;
    }

    private int dataRowCount() {
        return showsEmpty() ? 1 : mData.size();
    }

    private boolean hasFooter() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        return dataRowCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= dataRowCount()) {
            return TYPE_FOOTER;
        }
        return showsEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // A row view belongs to one holder: while the empty row is attached (a change on its
            // way out), a new row is made, and binding moves the empty view into it.
            if (emptyLayout.getParent() == null) {
                return new BaseViewHolder(emptyLayout);
            }
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(row);
        }
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(footerLayout);
        }
        return new BaseViewHolder(getItemView(getLayoutResId(), parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY && holder.itemView != emptyLayout) {
            View emptyView = emptyLayout.getChildAt(0);
            emptyLayout.removeAllViews();
            emptyLayout = (FrameLayout) holder.itemView;
            emptyLayout.addView(emptyView);
        }
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        final T item = mData.get(position);
        convert(holder, item);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onClick(item);
                }
            });
        }
    }
}
