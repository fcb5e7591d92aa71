/*
 * Shows one ranking of experts, either by hits or by rate, in a list. initView builds the
 * component, which injects the presenter, then reads the mode and registers the matching item
 * binder. initData asks the presenter for the list without forcing a cache refresh. The loaded
 * list comes back through showExpertList, goes to the presenter for sorting, and arrives in
 * showSortResult for display. The mode in mType is read once and decides both the item layout and
 * the sort.
 */
package com.renvato.telvavex.expert.rank.mvp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renvato.telvavex.GlobalConfiguration;
import com.renvato.telvavex.R;
import com.renvato.telvavex.expert.rank.ExpertRankHitItem;
import com.renvato.telvavex.expert.rank.ExpertRankRateItem;
import com.renvato.telvavex.expert.rank.di.DaggerExpertRankComponent;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.home.entity.Expert;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ExpertRankFragment extends BaseMvpFragmentation implements ExpertRankContract.View {
    public static final int TYPE_HIT = 0;
    public static final int TYPE_GAIN = 1;
    MultiTypeAdapter adapter;
    @Bind(R.id.tv_tips)
    TextView mTips;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.no_more_data)
    TextView mNoMoreData;
    private int mType;

    /**
     * The fragment has to be created here, because initView reads the mode back from its arguments
     * under the same "type" key.
     */
    public static ExpertRankFragment getInstance(int type) {
        ExpertRankFragment instance = new ExpertRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_expert_rank;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Hands back whatever the injected presenter field holds; no presenter is created here.
        return getPresenter();
    }

    protected ExpertRankContract.Presenter getPresenter() {
        return ((ExpertRankContract.Presenter) presenter);
    }

    @Override
    protected void initView() {
        // Injection has to come first, because getPresenter() and initData depend on the presenter
        // field it sets.
        DaggerExpertRankComponent.builder()
                .view(this)
                .appComponent(GlobalConfiguration.getAppComponent())
                .build().inject(this);

        mType = getArguments().getInt("type");
        adapter = new MultiTypeAdapter();
        // Hit mode hides the tips text and uses the hit item binder. Any other value, including
        // TYPE_GAIN, uses the rate binder.
        if (mType == TYPE_HIT) {
            mTips.setVisibility(View.GONE);
            adapter.register(Expert.class, new ExpertRankHitItem());
        } else {
            adapter.register(Expert.class, new ExpertRankRateItem());
        }


        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider under each row, 0.5 dp thick and inset 42 dp from the left, with dp
        // converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 42))
                .build());
    }

    @Override
    protected void initData() {
        getPresenter().getExpertList(false);
    }

    @Override
    public void showExpertList(List<Expert> data) {
        // The raw list is not displayed. It goes back to the presenter for ranking by the mode,
        // and only the ranked list reaches showSortResult.
        getPresenter().sort(mType, data);

    }

    @Override
    public void showSortResult(List<Expert> data) {
        // An empty ranked list hides both the tips and the list and shows the no-more-data text
        // instead. A non-empty list replaces all adapter items and redraws them.
        if (data.size() > 0) {
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        } else {
            mTips.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mNoMoreData.setVisibility(View.VISIBLE);
        }
    }
}
