/*
 * Renders the list footer for MultiTypeItem.Footer entries by inflating footer_review_data_list.
 * It binds no data, so every footer looks the same.
 */
package com.renvato.telvavex.review.list.total.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class ReviewDataListFooterViewBinder extends ItemViewBinder<MultiTypeItem.Footer, RecyclerView.ViewHolder> {
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates to createViewHolder so that a subclass can swap the layout by overriding one
        // method.
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull MultiTypeItem.Footer item) {
        // The cast holds because createViewHolder always returns this binder's own ViewHolder
        // type.
        bindFooter((ViewHolder) holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with false gives the view layout params from the RecyclerView without
        // attaching it; the adapter attaches it itself.
        View view = inflater.inflate(R.layout.footer_review_data_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empty hook: the footer shows nothing that depends on the item.
     */
    protected void bindFooter(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Footer footer) {
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
