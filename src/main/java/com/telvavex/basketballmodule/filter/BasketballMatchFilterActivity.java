/*
 * Screen where the user picks which leagues to show for one match list, chosen by the int type
 * extra: type 1 uses LeagueFilter with the not-started list, type 0 uses StartedLeagueFilter with
 * the started list. Selection state lives in the MatchFilterManager singleton; loadData makes sure
 * both league lists are registered there and takes a snapshot before any change. The binder and
 * the reset button post events that the onEvent handlers pass to the manager, and the count at the
 * bottom is refreshed on FilterCompleteEvent. Confirming posts ConfirmFilterCompleteEvent and
 * keeps the edits; leaving any other way puts the snapshot back in onDestroy.
 */
package com.telvavex.basketballmodule.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.renvato.telvavex.ui.RadiusTextView;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.ConfirmFilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterEvent;
import com.telvavex.basketballmodule.event.ResetFilterEvent;
import com.telvavex.basketballmodule.event.ReverseSelectedEvent;
import com.telvavex.basketballmodule.match.list.MatchFilterManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasketballMatchFilterActivity extends BaseFrameworkActivity {

    private static final String EXTRA_TYPE = "type";

    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;

    private CategoryFilterViewBinder categoryFilterViewBinder;
    private TextView mReset;
    private RadiusTextView mOk;
    private TextView mTvDesc;
    private MatchFilterManager mFilterManager;
    private int mType;
    private RelativeLayout mRlBottom;
    private CloneMatchFilterManager cloneMatchFilterManager1;
    private CloneMatchFilterManager cloneMatchFilterManager2;
    private boolean isChangeConfirm;

    /**
     * The type extra is read again in onCreate, which falls back to 0 when it is missing.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BasketballMatchFilterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_match_filter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These fields are set before super.onCreate, so the overridden setupViews and loadData find
        // them in place if the base class calls them from there.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mFilterManager = MatchFilterManager.getInstance();
        cloneMatchFilterManager1 = new CloneMatchFilterManager(mFilterManager);
        isChangeConfirm = false;
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    protected void setupViews() {
        setTitle("筛选");

        mRecyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        mReset = ((TextView) findViewById(R.id.reset));
        mTvDesc = ((TextView) findViewById(R.id.tv_desc));
        mOk = ((RadiusTextView) findViewById(R.id.ok));
        mRlBottom = ((RelativeLayout) findViewById(R.id.rl_bottom));

        setupRecyclerView();

        mReset.setOnClickListener(v -> {
            // The class sent follows the same rule as setupRecyclerView, so the reset is aimed at
            // the list the binder shows; onEvent(ResetFilterEvent) below handles it.
            EventBus.getDefault().post(new ResetFilterEvent(mType == 1 ? LeagueFilter.class : StartedLeagueFilter.class));
        });

        mOk.setOnClickListener(v -> {
            // Type 0 counts the started list and any other type counts the not-started list; when
            // the size is 0 a toast is shown, the screen stays open and isChangeConfirm stays
            // false.
            int selectedSize = mType == 0 ? mFilterManager.getStartedFilterList().size() : mFilterManager.getNotStartedFilterList().size();
            if (selectedSize >= 1) {
                // Set before finish so that onDestroy keeps the user's edits instead of restoring
                // the snapshot.
                isChangeConfirm = true;

                EventBus.getDefault().post(new ConfirmFilterCompleteEvent(mType));
                finish();
            } else {
                showToast("请选择至少1场比赛的筛选条件");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // With no confirm (for example on back), the manager is given clone 2, which was copied in
        // loadData before any edit, and setFilterMapData is then run on that restored state.
        if (!isChangeConfirm) {
            mFilterManager.setMatchNewData(cloneMatchFilterManager2);
            mFilterManager.setFilterMapData();
        }
        // The binder subscribed itself when it was made; it goes with this screen.
        EventBus.getDefault().unregister(categoryFilterViewBinder);

        super.onDestroy();
    }

    private void setupRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        // Type 1 gets LeagueFilter and every other type gets StartedLeagueFilter, the same rule
        // the reset button uses.
        if (mType == 1) {
            categoryFilterViewBinder = new CategoryFilterViewBinder(LeagueFilter.class);
        }else {
            categoryFilterViewBinder = new CategoryFilterViewBinder(StartedLeagueFilter.class);
        }
        mAdapter.register(CategoryFilterViewBinder.CategoryFilter.class, categoryFilterViewBinder);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {
        List<Object> datas = new ArrayList<>();

        // A null list means the singleton has nothing registered yet, so the first visit builds
        // the 21 default names. Later visits reuse the registered list with whatever state the
        // manager kept. Both lists are registered whatever mType is.
        List<LeagueFilter> leagueFilterList = mFilterManager.getRegisterFilterList(LeagueFilter.class);
        if (leagueFilterList == null) {
            leagueFilterList = new ArrayList<>();
            initLeagueFilter(leagueFilterList);
            mFilterManager.registerFilter(LeagueFilter.class, leagueFilterList);
        }

        List<StartedLeagueFilter> startedLeagueFilterList = mFilterManager.getRegisterFilterList(StartedLeagueFilter.class);
        if (startedLeagueFilterList == null) {
            startedLeagueFilterList = new ArrayList<>();
            initStartedLeagueFilter(startedLeagueFilterList);
            mFilterManager.registerFilter(StartedLeagueFilter.class, startedLeagueFilterList);
        }

        // Refreshed only after registration, so the snapshot includes lists created just above;
        // clone 2 is a separate copy of it, and that copy is what onDestroy restores.
        cloneMatchFilterManager1.setNewData(mFilterManager);
        cloneMatchFilterManager2 = new CloneMatchFilterManager(cloneMatchFilterManager1);

        mFilterManager.setCopyFilterData();

        if (mType == 1) {
            // Only one category is shown, holding the list that matches the current type.
            datas.add(new CategoryFilterViewBinder.CategoryFilter("比赛选择", leagueFilterList));
        }else {
            datas.add(new CategoryFilterViewBinder.CategoryFilter("比赛选择", startedLeagueFilterList));
        }
        mAdapter.setItems(datas);
        mAdapter.notifyDataSetChanged();
        showSelectedSize();
    }

    /**
     * ThreadMode.MAIN delivers these on the main thread, so the adapter and views can be touched
     * here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent event) {
        // Only recomputes the manager's lists; the count on screen changes when
        // FilterCompleteEvent arrives.
        mFilterManager.filterList(event.getClz());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterCompleteEvent event) {
        showSelectedSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReverseSelectedEvent event) {
        // The selection is flipped first so that filterList works on the reversed state.
        mFilterManager.reverseSelected(event.getClz());
        mFilterManager.filterList(event.getClz());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFilterEvent event) {
        // The same singleton that mFilterManager refers to; the whole adapter is then notified so
        // every row rebinds with the new selection.
        MatchFilterManager.getInstance().allFullSelected(event.getClz());
        mAdapter.notifyDataSetChanged();
    }

    private void showSelectedSize() {
        int selectedSize = mType == 0 ? mFilterManager.getStartedFilterList().size() : mFilterManager.getNotStartedFilterList().size();
        // The number sits in a font tag, so fromHtml shows it in colour; for example 12 gives
        // 共<font color='#BA4734'>12</font>场比赛.
        mTvDesc.setText(Html.fromHtml(String.format("共<font color='#BA4734'>%d</font>场比赛", selectedSize)));
    }

    /**
     * Adds the same 21 names in the same order as initStartedLeagueFilter, which differs only in
     * element type; change both lists together or the two categories will no longer match.
     */
    private void initLeagueFilter(List<LeagueFilter> leagueFilters) {
        leagueFilters.add(new LeagueFilter("欧篮联"));
        leagueFilters.add(new LeagueFilter("美职女篮"));
        leagueFilters.add(new LeagueFilter("美职篮"));
        leagueFilters.add(new LeagueFilter("美大学篮"));
        leagueFilters.add(new LeagueFilter("欧锦男篮"));
        leagueFilters.add(new LeagueFilter("美锦男篮"));
        leagueFilters.add(new LeagueFilter("奥运女篮"));
        leagueFilters.add(new LeagueFilter("落选男篮"));
        leagueFilters.add(new LeagueFilter("奥运男篮"));
        leagueFilters.add(new LeagueFilter("亚杯男篮"));
        leagueFilters.add(new LeagueFilter("亚杯女篮"));
        leagueFilters.add(new LeagueFilter("世杯男篮"));
        leagueFilters.add(new LeagueFilter("世杯女篮"));
        leagueFilters.add(new LeagueFilter("美职季前"));
        leagueFilters.add(new LeagueFilter("落选女篮"));
        leagueFilters.add(new LeagueFilter("洋锦女篮"));
        leagueFilters.add(new LeagueFilter("非锦男篮"));
        leagueFilters.add(new LeagueFilter("斯杯"));
        leagueFilters.add(new LeagueFilter("东亚男篮"));
        leagueFilters.add(new LeagueFilter("亚运男篮"));
        leagueFilters.add(new LeagueFilter("洋锦男篮"));
    }

    private void initStartedLeagueFilter(List<StartedLeagueFilter> leagueFilters) {
        leagueFilters.add(new StartedLeagueFilter("欧篮联"));
        leagueFilters.add(new StartedLeagueFilter("美职女篮"));
        leagueFilters.add(new StartedLeagueFilter("美职篮"));
        leagueFilters.add(new StartedLeagueFilter("美大学篮"));
        leagueFilters.add(new StartedLeagueFilter("欧锦男篮"));
        leagueFilters.add(new StartedLeagueFilter("美锦男篮"));
        leagueFilters.add(new StartedLeagueFilter("奥运女篮"));
        leagueFilters.add(new StartedLeagueFilter("落选男篮"));
        leagueFilters.add(new StartedLeagueFilter("奥运男篮"));
        leagueFilters.add(new StartedLeagueFilter("亚杯男篮"));
        leagueFilters.add(new StartedLeagueFilter("亚杯女篮"));
        leagueFilters.add(new StartedLeagueFilter("世杯男篮"));
        leagueFilters.add(new StartedLeagueFilter("世杯女篮"));
        leagueFilters.add(new StartedLeagueFilter("美职季前"));
        leagueFilters.add(new StartedLeagueFilter("落选女篮"));
        leagueFilters.add(new StartedLeagueFilter("洋锦女篮"));
        leagueFilters.add(new StartedLeagueFilter("非锦男篮"));
        leagueFilters.add(new StartedLeagueFilter("斯杯"));
        leagueFilters.add(new StartedLeagueFilter("东亚男篮"));
        leagueFilters.add(new StartedLeagueFilter("亚运男篮"));
        leagueFilters.add(new StartedLeagueFilter("洋锦男篮"));
    }
}
