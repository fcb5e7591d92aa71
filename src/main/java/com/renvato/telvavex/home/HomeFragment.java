/*
 * Home screen list: a RecyclerView whose adapter shows match tickets, with a header managed by
 * HomeHeaderViewManger and a fixed footer. onActivityCreated builds the adapter and PageManager,
 * starts the first load and registers for EventBus. loadData picks a source from PageManager's
 * refresh state, then on the main thread fills the header and list. Events for user changes,
 * payments, stale data and lottery state refresh the list or update the header, and the visibility
 * and resume/pause callbacks drive the header's flipping.
 */
package com.renvato.telvavex.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.event.OpenLotteryEvent;
import com.renvato.telvavex.event.UpdateOldDataEvent;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.home.entity.HotMatch;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.manger.QuickReturnTopManager;
import com.renvato.telvavex.match.MatchHelper;
import com.renvato.telvavex.match.SingleMatchTicketAdapter;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.push.BootPermissionGuide;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>首页</p>
 */
public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Null until onActivityCreated runs, which is why the visibility and lottery handlers check it
     * before use.
     */
    HomeHeaderViewManger headerView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    PageManager pageManager;
    private SingleMatchTicketAdapter ticketAdapter;
    /**
     * Cleared and passed to setNewData on each refresh, so the adapter is emptied before the new
     * page's tickets are added.
     */
    List<MultiItemEntity> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast requires the root of fragment_home to be a ViewGroup, which the header manager
        // receives as its parent.
        headerView = new HomeHeaderViewManger(getActivity(), (ViewGroup)rootView);
        ticketAdapter = new SingleMatchTicketAdapter(getContext(), null);
        ticketAdapter.setEventName("近期红单");
        ticketAdapter.addHeaderView(headerView.getView());
        ticketAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.footer_home_list, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_single_ticket));
        recyclerView.setAdapter(ticketAdapter);
        QuickReturnTopManager quickReturnTopManager = new QuickReturnTopManager(recyclerView);
        // Places the refresh spinner's start and end positions at 20 dp and 100 dp, converted to
        // pixels for this screen.
        swipeRefreshLayout.setProgressViewOffset(false, ScreenUtils.dpToPxInt(getContext(), 20), ScreenUtils.dpToPxInt(getContext(), 100));
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        // Every load PageManager triggers goes to loadData(false); PageManager's own refresh
        // state, checked inside loadData, decides which source is used.
        pageManager.setOnLoad(() -> loadData(false));
        loadData(true);

        // Registration comes after the header and adapter exist, so the sticky OpenLotteryEvent
        // that EventBus delivers at register time can reach headerView.
        EventBus.getDefault().register(this);
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    protected void dispatchVisibility() {
        super.dispatchVisibility();
        // Visibility is forwarded to the header so it flips only while the page is shown;
        // onInvisible stops it again.
        if (headerView != null) {
            headerView.setVfFlipping(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (headerView != null) {
            headerView.setVfFlipping(false);
        }
    }

    private void goToSetting() {
        new BootPermissionGuide().goToHuaWeiSetting(getActivity());
    }
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Sticky, so a lottery state posted before this fragment registered is still applied when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OpenLotteryEvent event) {
        if (event != null && headerView != null)
            headerView.setLottery(event.isOpen());
    }

    /**
     * Has no thread mode, so it runs on the posting thread rather than being moved to the main
     * thread.
     */
    @Subscribe
    public void onEvent(UpdateUserEvent event) {
        LogUtil.error("HomeFragment", "onEvent(UpdateUserEvent event) --> " + (User.getCurrentUser() == null?"用户数据是空的":"用户数据不空"));
        pageManager.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOldDataEvent event) {
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Only ticket payments are handled, since instanceof also rules out null. The paid
        // TicketInfo is marked bought (isBuy = 1) and the list is redrawn at once, then
        // PageManager is asked to refresh.
        if (event.getPayItem() != null && event.getPayItem() instanceof TicketInfo) {
            ((TicketInfo)event.getPayItem()).isBuy = 1;
            ticketAdapter.notifyDataSetChanged();
            pageManager.onRefresh();
        }
    }







    private void loadData(boolean isClear) {
        // The spinner is turned on for every load, both refresh and next page.
        setRefreshing(true);
        Observable<HotMatch> load;
        // On refresh the data comes through MatchHelper; otherwise the API is asked for
        // PageManager's current page number.
        if (pageManager.isRefresh()) {
            load = MatchHelper.getMatchWithApi(getContext());
        } else {
            load = Network.getTelvaVexApi().getRightMatch(pageManager.getPage());
        }
        // Results are observed on the main thread because the handler updates the header and the
        // adapter.
        addSubscription(load.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(match -> {
            // A null match skips both the adapter and PageManager, so nothing is reported as
            // success for it.
            if (match != null) {
                if (pageManager.isRefresh()) {//下拉刷新或者默认调用一次
                    // On refresh the header is reset and the list emptied first, so the tickets
                    // added below replace the old ones; on later pages they are appended.
                    headerView.setData(match.homeHeader, match.getExpert());
                    items.clear();
                    ticketAdapter.setNewData(items);
                }
                ticketAdapter.addData(match.data.ticketInfoList);
                pageManager.success(match.data.ticketInfoList);
            }
        }, this::error));
    }

    /**
     * Shared error path for loads: PageManager is told first, then the error is shown and its
     * stack trace printed.
     */
    final void error(Throwable e) {
        pageManager.error(e);
        showError(e);
        e.printStackTrace();
    }

    @Override
    public void onResume() {
        super.onResume();
        // headerView exists by now, because onActivityCreated runs before onResume in the fragment
        // lifecycle.
        headerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        headerView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The sticky lottery event is removed so it is not delivered again to the next instance
        // that registers.
        OpenLotteryEvent event = EventBus.getDefault().getStickyEvent(OpenLotteryEvent.class);
        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public String getStatisticsName() {
        return "首页";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the recyclerView reference bound in onCreateView through the generated binder's
        // unbind.
        ButterKnife.unbind(this);
    }
}
