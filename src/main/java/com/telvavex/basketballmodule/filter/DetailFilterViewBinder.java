/*
 * Draws one Filter as a selectable chip inside a category grid, mirroring the filter's selected
 * flag on both its container and its name view. Tapping flips that flag on both views and on the
 * Filter itself, then posts a FilterEvent carrying the filter's runtime class so listeners such as
 * CategoryFilterViewBinder can recompute their select-all state.
 */
package com.telvavex.basketballmodule.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.FilterEvent;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class DetailFilterViewBinder extends ItemViewBinder<Filter, DetailFilterViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected DetailFilterViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.basketball_item_detail_filter, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull DetailFilterViewBinder.ViewHolder holder, @NonNull Filter item) {

        holder.nameView.setText(item.getTittle());
        holder.itemContainer.setSelected(item.isSelected());
        holder.nameView.setSelected(item.isSelected());

        holder.itemContainer.setOnClickListener(view -> {
            // Reads the state from the container view, which bind and each click keep equal to
            // item.isSelected().
            boolean selected = holder.itemContainer.isSelected();

            holder.itemContainer.setSelected(!selected);
            holder.nameView.setSelected(!selected);
            item.setSelected(!selected);
            // Posted after the model is updated, so a listener that reads the filters sees the new
            // value.
            EventBus.getDefault().post(new FilterEvent(item.getClass()));
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView nameView;
        LinearLayout itemContainer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_name);
            itemContainer = itemView.findViewById(R.id.ll_item);
            // Starts selected; onBindViewHolder overwrites this with the item's own state.
            nameView.setSelected(true);
            itemContainer.setSelected(true);

        }

    }
}
