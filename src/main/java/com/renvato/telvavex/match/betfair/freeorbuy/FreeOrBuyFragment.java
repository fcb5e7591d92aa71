/*
 * Shows a match's free-or-buy screen with three clickable areas. onCreate restores the match from
 * its arguments and runs the Dagger component, which fills the delegate map and presenter.
 * onCreateView then binds views through ButterKnife, and initView2 takes the show delegate from
 * the injected map and displays the content. Clicks open an info screen, open login or an order
 * dialog depending on whether a user is signed in, or post a DataEvent on the default bus.
 */
package com.renvato.telvavex.match.betfair.freeorbuy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.GlobalConfiguration;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.match.betfair.event.DataEvent;
import com.renvato.telvavex.match.betfair.freeorbuy.di.DaggerFreeOrBuyComponent;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.user.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class FreeOrBuyFragment extends BaseMvpFragment implements FreeOrBuyContract.View {

    @Bind(R.id.tv_free_or_buy)
    TextView tvFreeOrBuy;
    private BaseViewShowDelegate delegate;
    /**
     * Filled from the arguments in onCreate; it stays null when the fragment was created without
     * arguments.
     */
    Match match;

    @Override
    protected BasePresenter getPresenter() {
        return castPresenter();
    }

    /**
     * Stores the match under the "match" key that onCreate reads back; arguments are kept across
     * fragment recreation, so the match is restored then too.
     */
    public static FreeOrBuyFragment newInstance(Match match) {
        FreeOrBuyFragment fragment = new FreeOrBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClick(View view){
        BetfairInfoActivity.starter(getContext(), 1);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freeorbuy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            match = (Match) (getArguments().getSerializable("match"));
        // Injection sets delegates and presenter. Doing it in onCreate means both exist
        // before onCreateView runs.
        DaggerFreeOrBuyComponent.builder()
                .appComponent(GlobalConfiguration.getAppComponent())
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    protected void initView2() {
        // The key must equal the one FreeOrBuyModule puts in the map; otherwise get returns null
        // and the next line throws.
        delegate = (BaseViewShowDelegate) delegates.get("BaseViewShowDelegate");
        delegate.showContentView();
    }

    /**
     * Relies on the injected presenter also implementing the contract's Presenter interface, or
     * the cast throws ClassCastException.
     */
    protected FreeOrBuyContract.Presenter castPresenter() {
        return (FreeOrBuyContract.Presenter) presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the layout, so tvFreeOrBuy stays null until
        // this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvFreeOrBuy so the fragment keeps no reference to the destroyed view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_free_or_buy})
    public void onTvFreeOrBuyClick(View view) {
        // Without a signed-in user, login opens instead of an order dialog; the dialog gets the
        // match, which is null if no arguments were given.
        if (User.getCurrentUser() == null) {
            LoginActivity.start(getActivity());
        } else {
            new CreateOrderLoadingDialog(getActivity(), match).show();
        }
    }

    @OnClick(R.id.ll_data)
    public void onClick(View view) {
        // This fragment has no handler for the event; any subscriber to DataEvent on the default
        // bus reacts.
        EventBus.getDefault().post(new DataEvent(true));
    }
}
