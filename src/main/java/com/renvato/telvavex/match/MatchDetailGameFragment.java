/*
 * Shows the tickets of one match's game result as a list, with empty, content and error states
 * from the loading base class. The Match comes in through the fragment arguments, and loadData
 * fetches its result through MatchHelper when lazyLoad is called. An EventBus subscription keeps
 * the rows current: a payment event marks the paid ticket as bought, and a user update redraws all
 * rows.
 */
package com.renvato.telvavex.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.entity.result.GameResult;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.user.event.UpdateUserEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailGameFragment extends BaseLoadingFragment {

    TicketAdapter ticketAdapter;

    Match match;

    View otherView;

    @Bind(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * The Match is stored as a Serializable argument under "match", so it survives fragment
     * recreation; onCreate reads it back with the same key.
     */
    public static MatchDetailGameFragment newInstance(Match match) {
        MatchDetailGameFragment fragment = new MatchDetailGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_game;
    }

    @Override
    public String getStatisticsName() {
        return "方案";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was created without newInstance, getArguments returns null and this line
        // throws.
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        otherView = rootView.findViewById(R.id.view_other);
        // Opens MainActivity with position 1 and subPosition 0 extras; MainActivity decides which
        // screen those select.
        otherView.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MainActivity.class).putExtra("position", 1).putExtra("subPosition", 0));
        });
        // EventBus throws if the same subscriber registers twice, so this check allows the method
        // to run again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.view_empty_game;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Sets isBuy on the paid TicketInfo object itself and then redraws the list, so the change
        // shows only if the adapter holds that same object.
        if (event.getPayItem() != null && event.getPayItem() instanceof TicketInfo) {
            ((TicketInfo) event.getPayItem()).isBuy = 1;
            ticketAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        // Redraws every row without touching the ticket list.
        ticketAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        // The adapter starts with an empty list; loadData fills it later through setTicketList.
        ticketAdapter = new TicketAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_match));
        recyclerView.setAdapter(ticketAdapter);
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // dataId is narrowed with intValue, so an id outside the int range wraps before the
        // request is made.
        addSubscription(MatchHelper.getGameResultById(match.dataId.intValue())
                .subscribe(
                        (GameResult gameResult) -> {
                            // An empty ticket list shows the view_empty_game layout instead of the
                            // list; a null list would throw here.
                            if (gameResult.ticketInfoList.isEmpty()) {
                                showEmpty();
                            } else {
                                ticketAdapter.setTicketList(gameResult.ticketInfoList);
                                showContent();
                            }
                        }, (Throwable throwable) -> {
                            // On any failure the stack trace is printed and the error state is
                            // shown, while the adapter keeps whatever rows it already had.
                            throwable.printStackTrace();
                            showError();
                        }));
    }
}
