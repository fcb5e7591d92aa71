/*
 * Wraps an RxJava Disposable as an HttpLinker, so release disposes the subscription; when the
 * disposable is null, release does nothing.
 */
package com.renvato.telvavex.framework.mvp;

import io.reactivex.disposables.Disposable;

public class SubscriptionHolder implements HttpLinker{

    Disposable disposable;

    public SubscriptionHolder(Disposable disposable){
        this.disposable = disposable;
    }

    @Override
    public void release() {
        if (disposable != null)
            disposable.dispose();
    }
}
