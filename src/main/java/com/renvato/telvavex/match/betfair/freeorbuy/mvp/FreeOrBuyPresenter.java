/*
 * Activity-scoped presenter that hands its view to BasePresenterImpl and keeps the model it is
 * given; it adds no methods of its own.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyContract;

import javax.inject.Inject;

@ActivityScope
public class FreeOrBuyPresenter extends BasePresenterImpl<FreeOrBuyContract.View> implements FreeOrBuyContract.Presenter {

    /**
     * Package-private with no accessor, so only code in this package can read or replace it.
     */
    FreeOrBuyModel model;

    @Inject
    public FreeOrBuyPresenter(FreeOrBuyContract.View view, FreeOrBuyModel freeOrBuyModel) {
        super(view);
        this.model = freeOrBuyModel;
    }
}
