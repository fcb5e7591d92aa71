/*
 * Shows one row per group, each row holding a title and a nested list of that group's teams
 * rendered by IntegralItemListAdapter. BaseQuickAdapter calls convert for each item, which
 * delegates to bindHolder. Holder gets its views through ButterKnife.bind in its constructor and
 * remembers whether its inner list already has a divider.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;

public class IntegralAdapter extends BaseQuickAdapter<IntegralData, IntegralAdapter.Holder> {

    public IntegralAdapter() {
        super(R.layout.item_world_cup_data_score);
    }

    @Override
    protected void convert(Holder helper, IntegralData item) {
        bindHolder(helper, item);
    }

    protected void bindHolder(Holder holder, IntegralData item) {
        holder.leagueTitle.setText(item.getGroup());
        // A new layout manager and inner adapter are set on every bind, because a recycled holder
        // may previously have shown another group.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        IntegralItemListAdapter adapter = new IntegralItemListAdapter();
        holder.recyclerView.setAdapter(adapter);
        // Holders are reused across rows and item decorations accumulate on a RecyclerView, so
        // without this flag each rebind would stack another divider onto the same inner list.
        if (!holder.dividerAdded) {
            holder.recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(mContext)
                    .setResId(R.drawable.divider_dcdcdc_05).build());
            holder.dividerAdded = true;
        }
        // Disabling nested scrolling lets the inner list scroll together with the outer list
        // rather than on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(item.getTeamList());
    }



    class Holder extends BaseViewHolder {
        @Bind(R.id.leagueTitle)
        TextView leagueTitle;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.scrollView)
        NestedScrollView scrollView;
        /**
         * Starts false and is set once per holder by bindHolder, never reset.
         */
        boolean dividerAdded;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
