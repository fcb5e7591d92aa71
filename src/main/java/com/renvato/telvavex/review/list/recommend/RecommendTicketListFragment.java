package com.renvato.telvavex.review.list.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.match.MatchHelper;
import com.renvato.telvavex.match.TicketAdapter;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.entity.result.AlgorithmMatchResult;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.user.event.UpdateUserEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方案推荐 / 单场推荐 page of an expert: the plans of type (an expert's type, or "type (单)" for its
 * single-match plans), with pull-to-refresh. Rows are drawn by TicketAdapter.
 */
public class RecommendTicketListFragment extends BaseFragment {

    private static final String ARGS_TYPE = "type";

    /**
     * The alg_id sent with every request: 0 asks for all the plans of the key's expert.
     */
    private static final int ALL_PLANS = 0;

    String type;
    RecyclerView recyclerView;
    TicketAdapter adapter;
    PageManager pageManager;

    public static Fragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TYPE, type);
        RecommendTicketListFragment fragment = new RecommendTicketListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments() != null ? getArguments().getString(ARGS_TYPE) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend_list, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        adapter = new TicketAdapter(getContext(), new ArrayList<MultiItemEntity>());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The whole list comes in one answer, so there is no loading of further pages.
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        pageManager.setCanLoadMore(false);
        pageManager.setOnLoad(this::loadData);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The base class starts lazyLoad from here once the page is visible, so the list and the
        // page manager must exist before this call.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        pageManager.setUpRefresh();
        loadData();
    }

    void loadData() {
        addSubscription(MatchHelper.getAlgorithmMatch(type, ALL_PLANS)
                .subscribe(this::display, this::error));
    }

    void display(AlgorithmMatchResult result) {
        List<TicketInfo> tickets = result.data != null ? result.data.matchList : null;
        adapter.setTicketList(tickets != null ? tickets : new ArrayList<TicketInfo>());
        pageManager.success(tickets);
    }

    void error(Throwable e) {
        showError(e);
        pageManager.error(e);
    }

    /**
     * Buying a plan, or signing in or out, changes which forecasts may be shown: reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        if (lazyLoaded && pageManager != null) {
            pageManager.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        if (lazyLoaded && pageManager != null) {
            pageManager.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatisticsName() {
        return "专家方案 " + type;
    }
}
