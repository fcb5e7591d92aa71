/*
 * Hosts one match's betfair views as three child fragments that share one container, switching
 * between them by showing one and hiding the rest. The match arrives through newInstance's
 * arguments, is read in onCreate and is handed to each child when that child is first created.
 * Main-thread event bus handlers drive the switches: a buy result picks data or the free-or-buy
 * view, a data event picks data or the trend chart, and a payment success picks the trend chart.
 * After a restore, onCreate finds the children again by their class-name tags, so showFragment
 * reuses them instead of adding copies.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.GlobalConfiguration;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.betfair.betfaitcontainer.di.DaggerBetfairContainerComponent;
import com.renvato.telvavex.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.match.betfair.event.BuyEvent;
import com.renvato.telvavex.match.betfair.event.DataEvent;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyFragment;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.pay.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BetfairContainerFragment extends BaseMvpFragment
        implements BetfairContainerContract.View {
    /**
     * Selectors passed to showFragment; each one names a single child fragment.
     */
    private static final int FRAGMENT_FREEORBUY = 0;
    private static final int FRAGMENT_DATA = 1;
    private static final int FRAGMENT_TRENDCHART = 2;

    private BaseViewShowDelegate delegate;

    /**
     * Each child field is null until showFragment first adds that child or onCreate finds it after
     * a restore; showFragment and hideFragment treat null as "not added yet".
     */
    private FreeOrBuyFragment freeorbuyFragment;
    private BetfairDataFragment dataFragment;
    private BetfairTrendChartFragment trendChartFragment;

    private boolean isBuy = false;
    Match match;

    /**
     * The match is stored under the key "match" so it survives recreation; onCreate reads it back
     * with the same key, so the match must be Serializable.
     */
    public static BetfairContainerFragment newInstance(Match match) {
        BetfairContainerFragment fragment = new BetfairContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the base class the injected presenter through the contract-typed accessor.
     */
    @Override
    protected BasePresenter getPresenter() {
        return getContainerPresenter();
    }

    /**
     * The cast holds because the component injects a presenter built for this contract.
     */
    protected BetfairContainerContract.Presenter getContainerPresenter() {
        return (BetfairContainerContract.Presenter) presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.match = (Match) getArguments().getSerializable("match");
        }
        // Injection runs after the match is read and before initView2 uses the delegate map; this
        // fragment is bound as the contract view the presenter receives.
        DaggerBetfairContainerComponent.builder().appComponent(GlobalConfiguration.getAppComponent()).view(this).build().inject(this);
        EventBus.getDefault().register(this);
        // Only on a restore: the child manager has already re-added the children, so the fields
        // are rebound by tag; without this, showFragment would add second copies into
        // fl_container.
        if (savedInstanceState != null) {
            freeorbuyFragment = (FreeOrBuyFragment) getChildFragmentManager().findFragmentByTag(FreeOrBuyFragment.class.getName());
            dataFragment = (BetfairDataFragment) getChildFragmentManager().findFragmentByTag(BetfairDataFragment.class.getName());
            trendChartFragment = (BetfairTrendChartFragment) getChildFragmentManager().findFragmentByTag(BetfairTrendChartFragment.class.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_betfair_container;
    }

    @Override
    protected void initView2() {
        // The delegate map is injected in onCreate and keyed by simple class name, the same key
        // the module uses when filling it.
        delegate = (BaseViewShowDelegate) delegates.get(BaseViewShowDelegate.class.getSimpleName());
        delegate.showContentView();
        initView();
    }

    private void initView() {
        // Data is the first child shown; on a restore, the existing data fragment is shown again
        // and the other children are hidden.
        showFragment(FRAGMENT_DATA);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registers only when not already registered, because onDestroyView unregisters while the
        // same fragment instance can later get a new view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides every added child, then shows or adds the requested one in the same transaction, so at
     * most one child is visible. For example, type 2 with only data added hides data and adds a
     * new trend chart. An unknown type only hides all the children.
     */
    private void showFragment(int type) {
        // Children go into this fragment's child fragment manager, so they are restored along
        // with it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);

        switch (type) {
            case FRAGMENT_FREEORBUY:
                if (freeorbuyFragment == null) {
                    freeorbuyFragment = FreeOrBuyFragment.newInstance(this.match);
                    transaction.add(R.id.fl_container, freeorbuyFragment, FreeOrBuyFragment.class.getName());
                } else {
                    transaction.show(freeorbuyFragment);
                }
                break;
            case FRAGMENT_DATA:
                if (dataFragment == null) {
                    dataFragment = BetfairDataFragment.newInstance(this.match);
                    transaction.add(R.id.fl_container, dataFragment, BetfairDataFragment.class.getName());
                } else {
                    transaction.show(dataFragment);
                }
                break;
            case FRAGMENT_TRENDCHART:
                if (trendChartFragment == null) {
                    trendChartFragment = BetfairTrendChartFragment.newInstance(this.match);
                    transaction.add(R.id.fl_container, trendChartFragment, BetfairTrendChartFragment.class.getName());
                } else {
                    transaction.show(trendChartFragment);
                }
                break;
        }
        // Allowing state loss lets event handlers switch children even after state is saved, but a
        // switch made then may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (freeorbuyFragment != null) {
            transaction.hide(freeorbuyFragment);
        }
        if (dataFragment != null) {
            transaction.hide(dataFragment);
        }
        if (trendChartFragment != null) {
            transaction.hide(trendChartFragment);
        }
    }

    /**
     * A successful buy returns to the data child; a failed buy shows free-or-buy and discards the
     * trend chart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyEvent event) {
        if (event.isBuySuccess()) {
            isBuy = true;
            showFragment(FRAGMENT_DATA);
        } else {
            showFragment(FRAGMENT_FREEORBUY);
            // The old trend chart is removed from the manager.
            // Clearing the field makes the next trend request add a fresh instance.
            if (trendChartFragment != null) {
                getChildFragmentManager().beginTransaction().remove(trendChartFragment).commitAllowingStateLoss();
                trendChartFragment = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        // True selects the data child and false selects the trend chart.
        if (event.isData()) {
            showFragment(FRAGMENT_DATA);
        } else {
            showFragment(FRAGMENT_TRENDCHART);
        }
    }

    /**
     * After payment the trend chart is shown; if a failed buy removed it, a new instance is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        showFragment(FRAGMENT_TRENDCHART);
    }

}
