/*
 * Shows one lottery list picked by the type argument (0 or 1), lets the user choose options per
 * row and passes the picks to LotteryCombinationActivity. loadData asks the presenter for this
 * type's list, and the show callbacks replace data, refresh the adapter and reset the bottom bar.
 * Selections live in each LotteryHolder's map, and getSelectDataList rebuilds SelectDataBean
 * entries from the non-empty maps along with their row positions. submit posts those entries as a
 * sticky EventBus event. Events of the same class that come back are applied to rows by position.
 */
package com.example.buyinglottery.lottery.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.utils.ScreenUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.buyinglottery.BaseFragment;
import com.example.buyinglottery.R;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;
import com.example.buyinglottery.lottery.data.event.BasketballSelectDataListEvent;
import com.example.buyinglottery.lottery.data.event.FootballSelectDataListEvent;
import com.example.buyinglottery.lottery.detail.LotteryCombinationActivity;
import com.renvato.telvavex.manger.QuickReturnTopManager;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.telvavex.telvavex_android_framework.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyingLotteryFragment extends BaseFragment implements BuyingLotteryContract.View {
    @Override
    protected BasePresenter getPresenter() {
        // The base class gets the same lazily created presenter that loadData uses.
        return getLotteryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lottery_fragment_buying_lottery;
    }

    /**
     * 彩种类型，0：足球，1：篮球
     */
    private String ENTER_TYPE = "ENTER_TYPE";
    /**
     * Starts at 1, but onCreate always overwrites it from the arguments.
     */
    private int type = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so type is set before any base-class creation code runs.
        // getArguments must not be null, so the fragment needs arguments carrying ENTER_TYPE,
        // which BuyingLotteryActivity supplies.
        type = this.getArguments().getInt(ENTER_TYPE);
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFootballEvent(FootballSelectDataListEvent selectDataListEvent) {
        // Every instance receives both event classes, so a type-1 fragment ignores football events
        // here. Each entry's saved position picks the LotteryHolder in data that gets the entry's
        // map back, which assumes data still has the layout it had when the event was built.
        if (selectDataListEvent != null) {
            if (type == 1) return;
            // Kept so that submit reuses this event object instead of creating a new one.
            footballSelectDataListEvent = selectDataListEvent;
            for (int i = 0; i < selectDataListEvent.getSelectDataList().size(); i++) {
                ((LotteryHolder) data.get(selectDataListEvent.getSelectDataList().get(i).getSelectPosition())).setMap(selectDataListEvent.getSelectDataList().get(i).getLotteryHolder().getMap());
            }
            arenaAdapter.notifyDataSetChanged();
            // getSelectDataList rebuilds the selection, so the count is the number of rows whose
            // map is not empty.
            selectChange(arenaAdapter.canConfirm(), getSelectDataList().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBasketballEvent(BasketballSelectDataListEvent selectDataListEvent) {
        if (selectDataListEvent != null) {
            // Mirror of the football handler: a type-0 fragment ignores basketball events.
            if (type == 0) return;
            basketballSelectDataListEvent = selectDataListEvent;
            for (int i = 0; i < selectDataListEvent.getSelectDataList().size(); i++) {
                ((LotteryHolder) data.get(selectDataListEvent.getSelectDataList().get(i).getSelectPosition())).setMap(selectDataListEvent.getSelectDataList().get(i).getLotteryHolder().getMap());
            }
            arenaAdapter.notifyDataSetChanged();
            selectChange(arenaAdapter.canConfirm(), getSelectDataList().size());
        }
    }

    @Override
    protected void initView2() {
        initView();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reloads the list for this fragment's own type.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadData(type));

        new QuickReturnTopManager(recyclerView);

        // The adapter is given the data list itself, so every later change to data only needs a
        // notifyDataSetChanged to show up.
        arenaAdapter = new LotteryAdapter(getContext(), data, type);
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.lottery_view_empty, (ViewGroup) recyclerView.getParent(), false);
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.lottery_buying_top_margin, (ViewGroup) recyclerView.getParent(), false);

        arenaAdapter.setEmptyView(emptyView);
        arenaAdapter.setHeaderView(headerView);
        arenaAdapter.setOnSelectMapChangeListener((map, position) -> {

            ((LotteryHolder) data.get(position)).setMap(map);
            arenaAdapter.notifyDataSetChanged();
            selectChange(arenaAdapter.canConfirm(), arenaAdapter.getSelectItemCount());
        });
        arenaAdapter.setOnSelectChangeListener((canConfirm, selectItemCount) -> selectChange(canConfirm, selectItemCount));
        recyclerView.setAdapter(arenaAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.lottery_divider_cecece_05).setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 10)));

        // Shows the minimum-selection hint before any data arrives.
        changeSelectInfo(0);

    }

    @Override
    protected void initData() {
        loadData(type);
        LogUtil.error(className, "initData-------------->" + ("initData"));
        // Registration here pairs with unregisterEventBus in onDestroy.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    private LotteryAdapter arenaAdapter;

    private RecyclerView recyclerView;
    private List<MultiItemEntity> data = new ArrayList<>();

    private View delete;
    private TextView selectInfo;
    private TextView btnOk;

    /**
     * Reused list. getSelectDataList clears and refills this same instance, so the list handed to
     * a posted event changes whenever getSelectDataList runs again.
     */
    private List<SelectDataBean> selectDataList = new ArrayList<>();
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    protected BuyingLotteryContract.Presenter getLotteryPresenter() {
        // Created on first use. The cast assumes the presenter field holds a
        // BuyingLotteryContract.Presenter.
        if (presenter == null) {
            presenter = new BuyingLotteryPresenter(this);
        }
        return (BuyingLotteryContract.Presenter) this.presenter;
    }

    private void clear() {
        clearAllSelected();
    }


    private void submit() {
        // Type 0 posts a football event, and any other type posts a basketball event.
        if (type == 0) {
            if (footballSelectDataListEvent == null) {
                footballSelectDataListEvent = new FootballSelectDataListEvent();
            }
            LogUtil.error(className, "submit-->getSelectDataList.SIZE:" + getSelectDataList().size());
            footballSelectDataListEvent.setSelectDataList(getSelectDataList());
            // Posted sticky before the activity starts, so a subscriber that registers after the
            // post can still receive the latest event of this class.
            EventBus.getDefault().postSticky(footballSelectDataListEvent);
            startActivity(new Intent(getContext(), LotteryCombinationActivity.class));
        } else {
            if (basketballSelectDataListEvent == null) {
                basketballSelectDataListEvent = new BasketballSelectDataListEvent();
            }
            LogUtil.error(className, "submit-->getSelectDataList.SIZE:" + getSelectDataList().size());
            basketballSelectDataListEvent.setSelectDataList(getSelectDataList());
            EventBus.getDefault().postSticky(basketballSelectDataListEvent);
            startActivity(new Intent(getContext(), LotteryCombinationActivity.class));
        }

    }

    private FootballSelectDataListEvent footballSelectDataListEvent;
    private BasketballSelectDataListEvent basketballSelectDataListEvent;

    /**
     * Only LotteryHolder entries carry selections, so other item types are skipped. The bottom bar
     * then resets to disabled with a count of 0.
     */
    private void clearAllSelected() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof LotteryHolder) {
                ((LotteryHolder) data.get(i)).getMap().clear();
            }

        }
        arenaAdapter.notifyDataSetChanged();
        selectChange(false, 0);
    }

    private void selectChange(boolean canConfirm, int selectItemCount) {
        // The confirm button's enabled state follows canConfirm, while the hint text follows only
        // the count.
        btnOk.setEnabled(canConfirm);
        changeSelectInfo(selectItemCount);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Position is the index in data. For example, if the entries at indexes 1 and 3 are
     * LotteryHolders with non-empty maps and index 2's map is empty, the result holds two beans,
     * for positions 1 and 3.
     */
    private List<SelectDataBean> getSelectDataList() {
        selectDataList.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof LotteryHolder) {
                if (!((LotteryHolder) data.get(i)).getMap().isEmpty()) {
                    SelectDataBean selectDataBean = new SelectDataBean((LotteryHolder) data.get(i), i);
                    selectDataList.add(selectDataBean);
                }
            }
        }
        return selectDataList;
    }

    private void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        delete = (View) findView(R.id.delete);
        selectInfo = (TextView) findView(R.id.select_info);
        btnOk = (TextView) findView(R.id.btn_ok);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipe_refresh_layout);

        delete.setOnClickListener(view -> clear());
        btnOk.setOnClickListener(view -> submit());
    }

    private void changeSelectInfo(int selectItemCount) {
        // Counts 0 and 1 show the minimum-choice hint. From 2 upward the text shows the count
        // itself; for example, 3 renders as selected 3 matches, with the number highlighted.
        if (selectItemCount < 2) {
            selectInfo.setText(Html.fromHtml("至少选择<font color='#BA4734'>2</font>场或<font color='#BA4734'>1</font>场单关"));
        } else {
            selectInfo.setText(Html.fromHtml(String.format("已选择<font color='#BA4734'>%d</font>场", selectItemCount)));
        }
    }

    /**
     * 展示下拉刷新
     */
    private void openRefresh() {
        // The check avoids re-triggering the indicator when it is already spinning.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * 关闭下拉刷新
     */
    private void closeRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showScoreLottery(List<MultiItemEntity> list) {
        // The spinner stops even when list is null, and in that case the current rows stay as they
        // are. A new list brings new holders, so the bar resets to no selection.
        closeRefresh();
        if (list != null) {
            data.clear();
            data.addAll(list);
            arenaAdapter.notifyDataSetChanged();
            selectChange(false, 0);

        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        // Error messages also end any refresh in progress.
        closeRefresh();
    }

    @Override
    public void showBasketballLottery(List<MultiItemEntity> list) {
        closeRefresh();
        if (list != null) {
            data.clear();
            data.addAll(list);
            arenaAdapter.notifyDataSetChanged();
            selectChange(false, 0);
        }
    }


    private void loadData(int type) {
        openRefresh();
        // A type other than 0 or 1 starts the spinner without loading anything, so the spinner
        // stays on until a show or message callback closes it.
        switch (type) {
            case 0:
                getLotteryPresenter().loadScoreLottery();
                break;
            case 1:
                getLotteryPresenter().loadBasketballLottery();
                break;
            default:
                break;
        }
    }
}
