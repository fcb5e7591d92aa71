/*
 * Fragment that shows two lists of overview entries for one match. newInstance stores the match in
 * the arguments, and onCreate reads it back before running the Dagger component that injects the
 * presenter and delegate map. initView2 picks the view-show delegate and sets up both lists;
 * initData then shows loading and asks the presenter for data by the match's data id. The
 * presenter answers through showContain or showErrorView. Tapping the trend chart area posts an
 * event on the default bus.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.GlobalConfiguration;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.BetfairAdapter;
import com.renvato.telvavex.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.di.DaggerBetfairDataComponent;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;
import com.renvato.telvavex.match.betfair.event.DataEvent;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.result.BfOverview;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BetfairDataFragment extends BaseMvpFragment implements BetfairDataContract.View{
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private BetfairAdapter betfairAdapter;
    private BetfairAdapter betfairAdapter2;
    /**
     * Set only when arguments exist; initData reads match.dataId, so the fragment has to be
     * created through newInstance.
     */
    Match match;
    @Override
    protected BasePresenter getPresenter() {
        return getDataPresenter();
    }
    /**
     * Taken by key from the delegates map in initView2; it is null if that key is absent, and
     * showing loading, content or errors then fails.
     */
    private BaseViewShowDelegate delegate;
    public static BetfairDataFragment newInstance(Match match) {

        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putSerializable("match", match);
        BetfairDataFragment fragment = new BetfairDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
        }

        // Runs after the match is read, passing this fragment as the contract view so the
        // component can build the presenter around it.
        DaggerBetfairDataComponent
                .builder()
                .appComponent(GlobalConfiguration.getAppComponent())
                .view(this)
                .build()
                .inject(this);
    }
    protected BetfairDataContract.Presenter getDataPresenter(){
        // Narrows the base presenter field to this screen's contract so data requests can be made
        // on it.
        return (BetfairDataContract.Presenter) presenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_betfair_data;
    }

    @Override
    protected void initView2() {
        // Must run before initData, which uses this delegate to show the loading view.
        delegate=(BaseViewShowDelegate)delegates.get("BaseViewShowDelegate");
        initView();
    }

    private void initView() {
        betfairAdapter = new BetfairAdapter();
        // Each list gets its own adapter and vertical layout manager, so the two result groups
        // render independently.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(betfairAdapter);
        betfairAdapter2 = new BetfairAdapter();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(betfairAdapter2);
    }

    @Override
    protected void initData() {
        // Loading is shown first; the presenter later replaces it with content or the error view.
        delegate.showLoadingView();
        ((BetfairDataContract.Presenter)presenter).getBetfairdata(match.dataId);
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClick(View view) {
        //必发盈亏指数页面
        BetfairInfoActivity.starter(getContext(),0);
    }


    @Override
    public void showContain(List<List<BfOverview.ResultBean.Bean>> result) {
        // Expects at least two inner lists: index 0 fills the first list and index 1 the second,
        // and a shorter result throws IndexOutOfBoundsException before the content view is shown.
        betfairAdapter.setNewData(result.get(0));
        betfairAdapter2.setNewData(result.get(1));
        delegate.showContentView();
    }

    @Override
    public void showErrorView() {
        // Passes straight to the delegate; the lists keep whatever data they held before.
        delegate.showErrorView();
    }

    @OnClick(R.id.ll_trendchart)
    public void onClick(View view) {
        //更改tab
        EventBus.getDefault().post(new DataEvent(false));
    }
}
