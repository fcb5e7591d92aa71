package com.renvato.telvavex.ui;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.drakeet.multitype.ItemViewBinder;

/**
 * MultiType binder that shows a fixed layout for a header item; the item's data is not used, so
 * it can be registered for any header class.
 */
public class BaseHeaderBinder extends ItemViewBinder<Object, BaseHeaderBinder.ViewHolder> {

    private final int mLayoutId;

    /**
     * layoutId: the layout inflated for each header row.
     */
    public BaseHeaderBinder(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(mLayoutId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The layout is static: nothing to bind.
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
