/*
 * Shows the scoreboard as a pull-to-refresh list of groups. initView2 sets up the adapter,
 * divider, empty and footer views, then posts an initial refresh that calls loadData, and every
 * swipe calls loadData again. loadData requests the scoreboard on an IO thread and hands the
 * result to display or error on the main thread. display sorts the teams by extra, splits them
 * into IntegralData groups and passes them to the adapter, while both display and error stop the
 * refresh spinner. onDestroy disposes the latest subscription.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragment;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegralFragment extends BaseMvpFragment {

    @Bind(R.id.tv_header_text)
    TextView tvHeaderText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private IntegralAdapter integralAdapter;

    public static IntegralFragment newInstance() {
        IntegralFragment fragment = new IntegralFragment();
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_world_cup_integral;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        integralAdapter = new IntegralAdapter();
        recyclerView.setAdapter(integralAdapter);
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_match).setUnDrawIndex(0).setBottom(ScreenUtils.dpToPxInt(getContext(), 10))
                .setWithFooter(false).build());

        // BaseQuickAdapter shows this empty view whenever the adapter has no data, for example
        // before the first load finishes or if it yields no groups.
        integralAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        integralAdapter.setFooterView(View.inflate(getContext(), R.layout.footer_early_empty, null));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting defers setting the spinner and starting the first load until after the current
        // setup has run on the view's message queue.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recently started load is disposed here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Each loadData call overwrites this field, so it holds only the latest subscription.
     */
    private Disposable disposable;

    private void loadData() {
        disposable = Network.getTelvaVexApi()
                .getScoreboardList("世界杯")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::display, this::error);
    }

    final void error(Throwable e) {
        LogUtils.e(e);
        showMessage(HttpError.getErrorMessage(e));
        // The null check matters because the view binder's unbind can clear this field before a
        // late response arrives.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    final void display(ScoreboardList scoreboardList) {
        List<ScoreboardList.ResultBean> list = scoreboardList.getResult();
        // For a null or empty result the adapter keeps its previous data and only the spinner is
        // stopped.
        if (list != null && !list.isEmpty()) {
            // Sorts by extra in ascending order so that teams of the same group sit next to each
            // other. A null extra sorts first.
            Collections.sort(list, (o1, o2) -> {
                // Null handling first: for example, null versus "A" gives -1, "A" versus null
                // gives 1, and two nulls give 0, so null extras sort to the front.
                if (o1.getExtra() == null || o2.getExtra() == null) {
                    return o1.getExtra() == null ? (o2.getExtra() == null ? 0 : -1) : 1;
                }
                // Both values are non-null here, so this is plain lexicographic String order,
                // where "A" versus "B" gives -1.
                if (o1.getExtra() != null && o2.getExtra() != null && o1.getExtra().compareTo(o2.getExtra()) < 0) {
                    return -1;
                } else if (o1.getExtra() != null && o2.getExtra() != null && o1.getExtra().compareTo(o2.getExtra()) > 0) {
                    return 1;
                }
                return 0;
            });
            // 按 extra（小组）分组，排序后相同小组相邻
            List<ScoreboardList.ResultBean> item = null;
            // Empty extras are skipped below, so the first kept extra always differs from this
            // start value and opens a new group.
            String current = "";
            List<IntegralData> items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String extra = list.get(i).getExtra();
                // Entries with a null or empty extra are dropped entirely and appear in no group.
                if (!TextUtils.isEmpty(extra)) {
                    // A new group starts whenever extra changes. For example, sorted extras [null,
                    // "A", "A", "B"] skip the null, put two teams in group A and one in group B,
                    // giving two IntegralData items.
                    if (!current.equals(extra)) {
                        current = extra;
                        item = new ArrayList<>();
                        // The title is extra followed by a fixed suffix, and the team list is
                        // attached by reference, so the adds below fill this group.
                        IntegralData data = new IntegralData(extra + "组");
                        data.setTeamList(item);
                        items.add(data);
                    }

                    if (item != null) item.add(list.get(i));
                }

            }
            // Replaces the adapter's whole data set with the rebuilt groups.
            integralAdapter.setNewData(items);
        }

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
