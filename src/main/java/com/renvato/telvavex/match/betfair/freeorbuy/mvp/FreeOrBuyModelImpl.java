/*
 * Model implementation whose only state is the network repository manager, which the constructor
 * sets and field injection can then set again.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import javax.inject.Inject;

public class FreeOrBuyModelImpl implements FreeOrBuyModel {


    @Inject
    INetResRepositoryManager mNetResRepositoryManager;

    @Inject
    public FreeOrBuyModelImpl(INetResRepositoryManager mNetResRepositoryManager) {
        this.mNetResRepositoryManager = mNetResRepositoryManager;
    }
}
