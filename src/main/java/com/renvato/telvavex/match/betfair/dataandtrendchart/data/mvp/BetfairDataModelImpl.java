/*
 * Fetches the overview for a type through a Retrofit service obtained from the repository manager.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.match.entity.result.BfOverview;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BetfairDataModelImpl implements BetfairDataModel {
    /**
     * Both this field injection and the constructor assign the manager, so its factory sets the
     * field twice.
     */
    @Inject
    INetResRepositoryManager netResRepositoryManager;

    @Inject
    public BetfairDataModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }

    @Override
    public Observable<BfOverview> getBetfairdata(int type) {
        Observable<BfOverview> observable ;
        // The service is requested anew on every call. The Observable is returned without
        // schedulers, leaving threading to the caller.
        TelvaVexApi telvaVexApi=netResRepositoryManager.obtainRetrofitService(TelvaVexApi.class);
        observable=telvaVexApi.getBfOverview(type);
        return observable;
    }
}
