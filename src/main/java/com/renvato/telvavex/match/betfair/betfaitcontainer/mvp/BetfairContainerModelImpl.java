/*
 * Model for the container screen: it holds an injected network repository manager and declares no
 * other members.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import javax.inject.Inject;

public class BetfairContainerModelImpl implements BetfairContainerModel {
    /**
     * Package-private so the members injector in this package can assign it directly; both the
     * constructor and that injector write it.
     */
    @Inject
    INetResRepositoryManager mNetResRepositoryManager;

    @Inject
    public BetfairContainerModelImpl(INetResRepositoryManager netResRepositoryManager) {
        mNetResRepositoryManager = netResRepositoryManager;
    }
}
