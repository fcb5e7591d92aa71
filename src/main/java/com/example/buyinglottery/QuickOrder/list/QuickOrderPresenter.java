/*
 * Presenter behind the quick-order list. getExpertGame runs the model's request on an IO thread
 * and handles the outcome on the main thread. A successful JSON result is logged, and a failure is
 * turned into a message shown on the view. The subscription is wrapped in a DisposableHolder and
 * added to the inherited linkers list.
 */
package com.example.buyinglottery.QuickOrder.list;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.apkfuns.logutils.LogUtils;
import com.example.buyinglottery.QuickOrder.repository.QuickOrderModel;
import com.example.buyinglottery.net.HttpError;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class QuickOrderPresenter extends BasePresenterImpl<QuickOrderListContract.View>
        implements QuickOrderListContract.Presenter {
    /**
     * Package-private; set once by the injected constructor.
     */
    QuickOrderModel model;

    @Inject
    public QuickOrderPresenter(QuickOrderListContract.View view, QuickOrderModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getExpertGame() {

        Disposable subscribe = model.getExpertGame()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject object) -> {
                    LogUtils.e("getExpertGame", object.toString());
                }, e -> {
                    // The null check skips the message if view is null when the error arrives.
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(e));
                    }
                });
        // Each call adds another holder, so repeated calls keep growing the linkers list.
        linkers.add(new DisposableHolder(subscribe));
    }
}
