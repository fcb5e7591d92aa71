/*
 * Lists same-month statistics groups, each row showing a title, a type and a nested list of rows
 * drawn by SameMonthItemAdapter. onCreateDefViewHolder builds a SameMonthViewHolder so that
 * convert can cast the helper to it. bindStatistics then fills the texts and attaches a fresh
 * inner adapter that holds the group's month rows.
 */
package com.renvato.telvavex.home.samemonth;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;

public class SameMonthAdapter extends BaseQuickAdapter<SameMonthStatistics, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SameMonthStatistics item) {
        // The cast holds only because onCreateDefViewHolder returns this holder type; a holder
        // made some other way would throw ClassCastException here.
        bindStatistics((SameMonthViewHolder) helper, item);
    }

    public SameMonthAdapter() {
        super(R.layout.item_same_month_statistics);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        SameMonthViewHolder holder = new SameMonthViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_same_month_statistics, parent, false));
        // The divider is added once per holder, since holders are bound again when recycled.
        holder.recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(parent.getContext())
                .setResId(R.drawable.divider_dcdcdc_05).build());
        return holder;
    }

    protected void bindStatistics(SameMonthViewHolder itemHolder, SameMonthStatistics item) {
        itemHolder.tvTitle.setText(item.getTitle());
        itemHolder.tvType.setText(item.getType());

        // Turning nested scrolling off keeps the inner list from taking scroll events from the
        // outer list.
        itemHolder.recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is made on each bind, so a recycled row drops the rows of the group
        // it showed before.
        SameMonthItemAdapter adapter = new SameMonthItemAdapter();
        itemHolder.recyclerView.setAdapter(adapter);
        itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setEmptyView(View.inflate(mContext, R.layout.empty_match_data, null));
        adapter.setNewData(item.getSameMonthList());
    }

    class SameMonthViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public SameMonthViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
