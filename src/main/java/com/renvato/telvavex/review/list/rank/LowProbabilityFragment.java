/*
 * Shows a list of ProbabilityRank rows, built from the board's min entries, followed by one
 * footer. getInstance puts the Board into the arguments and onCreate takes it back out. initView
 * creates the adapter and list, and initData asks a lazily created ProbabilityRankPresenter for
 * the low ranks, which come back through showProbabilityRank. The adapter, the items list and the
 * presenter are shared across these steps, so setup in initView must come before any result
 * arrives.
 */
package com.renvato.telvavex.review.list.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.review.data.Board;
import com.renvato.telvavex.review.data.ProbabilityRank;
import com.renvato.telvavex.review.list.rank.item.LowProbabilityReviewDataViewBinder;
import com.renvato.telvavex.review.list.rank.item.ProbabilityRankContract;
import com.renvato.telvavex.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LowProbabilityFragment extends BaseMvpFragmentation implements ProbabilityRankContract.View {
    /**
     * Returns getPresenter's instance, so the presenter is built once and then reused.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Taken from the arguments in onCreate; null when none were given, in which case the presenter
     * sends no rows.
     */
    Board board;
    MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter: rank rows followed by one footer, rebuilt on every non-empty
     * result.
     */
    List items = new ArrayList();

    public static LowProbabilityFragment getInstance(Board board) {
        LowProbabilityFragment fragment = new LowProbabilityFragment();
        Bundle bundle = new Bundle();
        // Uses the same "board" key that onCreate reads.
        bundle.putParcelable("board", board);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            board = getArguments().getParcelable("board");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_low_odds;
    }

    @Override
    protected void initView() {
        setupListView();
    }

    private void setupListView() {
        adapter = new MultiTypeAdapter();
        // The low-probability binder draws the rank rows, and the footer binder shared with the
        // total list draws the last item.
        adapter.register(ProbabilityRank.class, new LowProbabilityReviewDataViewBinder());
        adapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider is 0.5 dp high and starts 10 dp from the left edge, both converted to pixels for
        // this screen.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 10f))
                .build());
    }

    /**
     * Builds the presenter on first use with this fragment as its view; later calls return the
     * same object.
     */
    protected ProbabilityRankContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ProbabilityRankPresenter(this);
        }
        return (ProbabilityRankContract.Presenter) presenter;
    }


    /**
     * Reads the presenter field with a cast rather than through getPresenter, so it must already
     * be assigned; passes the board even if it is null.
     */
    @Override
    protected void initData() {
        ((ProbabilityRankContract.Presenter) presenter).getLowProbabilityRank(board);
    }

    @Override
    public void showProbabilityRank(List<ProbabilityRank> list) {
        // An empty list changes nothing on screen. A non-empty one replaces the old rows and adds
        // a footer at the end, so six ranks make seven items, and the adapter is then fully
        // refreshed.
        if (!list.isEmpty()) {
            items.clear();
            items.addAll(list);
            items.add(new MultiTypeItem.Footer());
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
