/*
 * Shows experts in a four-column grid. initView builds the component, which injects the presenter,
 * then sets up a MultiTypeAdapter that draws each Expert with AllExpertItem. initData asks the
 * presenter for the list, and the showExpertList callback replaces the adapter's items and
 * redraws. initView must run before initData and before any callback, because the presenter and
 * the adapter are both set up there.
 */
package com.renvato.telvavex.expert.all.mvp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renvato.telvavex.GlobalConfiguration;
import com.renvato.telvavex.R;
import com.renvato.telvavex.expert.all.AllExpertItem;
import com.renvato.telvavex.expert.all.di.DaggerAllExpertComponent;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.home.entity.Expert;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AllExpertFragment extends BaseMvpFragmentation implements ExpertRankContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MultiTypeAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Hands back the presenter held by the base class, cast to the contract type.
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_expert;
    }

    @Override
    protected void initView() {
        // The fragment passes itself as the view, so the presenter's callbacks come back to
        // showExpertList here.
        DaggerAllExpertComponent.builder().view(this).appComponent(GlobalConfiguration.getAppComponent())
                .build().inject(this);

        adapter = new MultiTypeAdapter();
        adapter.register(Expert.class, new AllExpertItem());
        // 4 is the column count, so each row of the grid holds up to four experts.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().getExpertList(false);
    }

    @Override
    public void showExpertList(List<Expert> list) {
        // Every row is redrawn, because no finer change notice is sent.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSortResult(List<Expert> list) {

    }

    protected ExpertRankContract.Presenter getPresenter() {
        return (ExpertRankContract.Presenter) presenter;
    }

}
