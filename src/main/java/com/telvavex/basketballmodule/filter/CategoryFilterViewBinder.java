/*
 * Renders one filter category as a titled block holding a three-column grid of filter chips, plus
 * a reverse-selection button and a select-all flag. Each bound CategoryFilter feeds its Filter
 * list to a nested MultiTypeAdapter whose items are drawn by DetailFilterViewBinder. Chip taps
 * post FilterEvent, which this binder receives over EventBus to recompute its select-all state
 * from MatchFilterManager and rebind every row. The reverse button posts ReverseSelectedEvent and
 * the flag calls MatchFilterManager.fullSelected for the category's filter class, leaving the
 * actual selection changes to that manager.
 */
package com.telvavex.basketballmodule.filter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.utils.ScreenUtils;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.FilterEvent;
import com.telvavex.basketballmodule.event.ResetFilterEvent;
import com.telvavex.basketballmodule.event.ReverseSelectedEvent;
import com.telvavex.basketballmodule.match.list.MatchFilterManager;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFilterViewBinder extends ItemViewBinder<CategoryFilterViewBinder.CategoryFilter, CategoryFilterViewBinder.ViewHolder> {

    /**
     * Filter class for this binder's category; it keys the nested adapter registration, the posted
     * ReverseSelectedEvent and every MatchFilterManager query made here.
     */
    Class filterClass;
    /**
     * One flag shared by every row this binder binds, not one per item; the select-flag click
     * reads it at tap time, so it holds whatever the last bind or event computed.
     */
    boolean fullSelected;

    public CategoryFilterViewBinder(Class clz) {
        this.filterClass = clz;
        // Registering here means the instance receives FilterEvent and ResetFilterEvent from
        // construction onward, before any row is bound.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    protected CategoryFilterViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.basketball_item_category_filtter, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull CategoryFilterViewBinder.ViewHolder holder, @NonNull CategoryFilter item) {
        holder.titleView.setText(item.getTittle());
        // The nested list is replaced and fully redrawn on each bind, since a recycled holder may
        // have shown another category's filters.
        holder.adapter.setItems(item.getList());
        holder.adapter.notifyDataSetChanged();
        // 反选
        holder.unselectView.setOnClickListener(view -> EventBus.getDefault().post(new ReverseSelectedEvent(filterClass)));
        // Recomputed on every bind so the flag shows the manager's current state; a click requests
        // the opposite, e.g. when this is true the tap sends fullSelected(filterClass, false).
        fullSelected = MatchFilterManager.getInstance().isFullSelected(filterClass);
        holder.selectFlag.setSelected(fullSelected);
        holder.selectFlag.setOnClickListener(view -> MatchFilterManager.getInstance().fullSelected(filterClass, !fullSelected));
    }

    /**
     * Pairs a category title with the Filter list shown in its grid; the list is kept as passed
     * in, so getList() returns that same list object.
     */
    public static class CategoryFilter {
        String title;
        List<Filter> filters;

        public CategoryFilter(String title, List filters) {
            this.title = title;
            this.filters = filters;
        }

        public String getTittle() {
            return title;
        }

        public List<Filter> getList() {
            return filters;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent event) {
        // Uses the class carried by the event, which DetailFilterViewBinder sets to the tapped
        // filter's runtime class, then rebinds all rows so each select flag is redrawn.
        fullSelected = MatchFilterManager.getInstance().isFullSelected(event.getClz());
        getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFilterEvent event) {
        // Only the field changes here, with no refresh; views pick it up at their next bind.
        fullSelected = true;
    }

    /**
     * Non-static so it can read filterClass when building the nested adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView selectFlag;
        TextView titleView;
        TextView unselectView;
        RecyclerView recyclerView;
        MultiTypeAdapter adapter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            selectFlag = itemView.findViewById(R.id.select_flag);
            titleView = itemView.findViewById(R.id.title);
            unselectView = itemView.findViewById(R.id.un_select);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            adapter = new MultiTypeAdapter();
            // Only items whose class is exactly filterClass are registered, so a category's list
            // is expected to hold that one Filter type.
            adapter.register(filterClass, new DetailFilterViewBinder());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Made 1-based so the three-column arithmetic below maps to rows and columns.
                    int pos = parent.getChildAdapterPosition(view) + 1;
                    // Positions 1 to 3 form the first row and get 9dp of top spacing.
                    if (pos < 4)
                        outRect.top = ScreenUtils.dpToPxInt(view.getContext(), 9);
                    // Every item except each third one gets an 11dp right gap, e.g. positions 1,
                    // 2, 4 and 5 but not 3 or 6.
                    if (pos % 3 != 0) {
                        outRect.right = ScreenUtils.dpToPxInt(view.getContext(), 11);
                    }
                    // Compared with the item count minus 2: with 7 items, positions 1 to 4 get
                    // 10dp and positions 5 to 7 get 14dp of bottom spacing.
                    if (pos < parent.getAdapter().getItemCount() - 2) {
                        outRect.bottom = ScreenUtils.dpToPxInt(view.getContext(), 10);
                    } else {
                        outRect.bottom = ScreenUtils.dpToPxInt(view.getContext(), 14);
                    }

                }
            });
        }

    }
}
