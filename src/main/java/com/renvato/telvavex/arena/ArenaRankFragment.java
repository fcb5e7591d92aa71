/*
 * Shows a leaderboard list of rank rows and opens UserArenaActivity when any row is tapped.
 * onCreateView inflates the layout and keeps it as the root view. onActivityCreated runs after it,
 * finds the RecyclerView in that root, attaches an adapter and fills it with 20 empty Rank
 * entries.
 */
package com.renvato.telvavex.arena;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.arena.entity.Rank;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.ui.list.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArenaRankFragment extends BaseFragment{
    List<Rank> ranks = new ArrayList<>();

    public static ArenaRankFragment newInstance() {
        Bundle args = new Bundle();

        ArenaRankFragment fragment = new ArenaRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores the inflated layout in rootView, which the findViewById lookup in
        // onActivityCreated depends on.
        return rootView = inflater.inflate(R.layout.fragment_arena_rank, container, false);
    }

    ArenaRankAdapter adapter;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        // Starts with null data; the rows come from setNewData below.
        adapter = new ArenaRankAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);

        // Clearing first keeps the list at 20 entries if onActivityCreated runs again on the same
        // instance, such as after the view is recreated.
        ranks.clear();
        for (int i=0;i<20;i++) {
            ranks.add(new Rank());
        }
        adapter.setNewData(ranks);

        // Every row opens the same activity; the tapped data is not passed on.
        adapter.setOnItemClick((data) -> {
            UserArenaActivity.start(getContext());
        });
    }

    @Override
    public String getStatisticsName() {
        return "擂台排行榜";
    }

    class ArenaRankAdapter extends BaseRecyclerAdapter {

        @Override
        protected void convert(BaseViewHolder holder, Object data) {
            bindRank(holder, (Rank) data);
        }

        public ArenaRankAdapter(Context context, List<Rank> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_arena_rank;
        }

        protected void bindRank(BaseViewHolder holder, Rank Rank) {
            // Shows the row's layout position, so numbering starts at 0: the top row reads 0 and
            // the twentieth reads 19. The Rank object itself is not read.
            holder.setText(R.id.rank, holder.getLayoutPosition()+"");
        }
    }
}
