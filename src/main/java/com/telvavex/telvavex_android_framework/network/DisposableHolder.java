/*
 * Wraps an RxJava Disposable as an HttpLinker, so code that holds linkers can cancel the
 * subscription through release.
 */
package com.telvavex.telvavex_android_framework.network;

import com.renvato.telvavex.framework.mvp.HttpLinker;

import io.reactivex.disposables.Disposable;

public class DisposableHolder implements HttpLinker {
    Disposable disposable;

    public DisposableHolder(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void release() {
        // A null disposable makes release do nothing instead of throwing.
        if(disposable!=null){
            disposable.dispose();
        }
    }

}
