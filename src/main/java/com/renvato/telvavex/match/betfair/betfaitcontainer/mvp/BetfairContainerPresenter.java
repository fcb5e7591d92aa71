/*
 * Activity-scoped presenter for the container screen: it hands the view to the framework base
 * presenter and keeps the injected model behind the model interface.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;

import javax.inject.Inject;

@ActivityScope
public class BetfairContainerPresenter extends BasePresenterImpl<BetfairContainerContract.View> implements BetfairContainerContract.Presenter {
    /**
     * Typed as the interface, while the constructor asks for the concrete implementation so Dagger
     * can supply it through its injectable constructor.
     */
    BetfairContainerModel mBetfairContainerModel;

    @Inject
    public BetfairContainerPresenter(BetfairContainerContract.View view, BetfairContainerModelImpl betfairContainerModel) {
        super(view);
        mBetfairContainerModel = betfairContainerModel;
    }
}
