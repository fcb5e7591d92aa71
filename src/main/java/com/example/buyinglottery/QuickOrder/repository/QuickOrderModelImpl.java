/*
 * Fetches expert-game data by asking the network repository manager for a Retrofit QuickOrderApi
 * service and returning that service's call as an Observable.
 */
package com.example.buyinglottery.QuickOrder.repository;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.example.buyinglottery.api.QuickOrderApi;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QuickOrderModelImpl implements QuickOrderModel {
    /**
     * Also assigned by field injection after the constructor runs, so it ends up holding whatever
     * value was assigned last.
     */
    @Inject
    INetResRepositoryManager netResRepositoryManager;

    @Inject
    public QuickOrderModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }


    @Override
    public Observable<JsonObject> getExpertGame() {
        // The Retrofit service is obtained from the manager on every call rather than kept in a
        // field.
        return netResRepositoryManager.obtainRetrofitService(QuickOrderApi.class).getExpertGame();
    }
}
