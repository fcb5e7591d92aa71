/*
 * Loads the overview list from the model, moves the work off the main thread, and hands either the
 * list or an error message to the attached view.
 */
package com.renvato.telvavex.review.statistics;

import com.renvato.telvavex.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;
import com.example.buyinglottery.net.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TodayStatisticsPresenter extends BasePresenterImpl<TodayStatisticsContact.View> implements TodayStatisticsContact.Presenter {
    TodayStatisticsModel model;

    public TodayStatisticsPresenter(TodayStatisticsContact.View view) {
        super(view);
        model = new TodayStatisticsImpl();
    }

    @Override
    public void getData() {
        // The request runs on the io scheduler and both callbacks run on the main thread, because
        // the view methods touch UI.
        Disposable disposable = model.getSameNumOverviewList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sameNumOverviewList -> {
                    // The view may be null once detached, so each callback checks it before use.
                    if (view != null) {
                        view.showList(sameNumOverviewList.getResult());
                    }
                }, error -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(error));
                        view.showLoadFail();
                    }
                });
        // The Disposable is wrapped and added to the inherited linkers list, so the presenter
        // keeps a handle on the running request.
        linkers.add(new SubscriptionHolder(disposable));
    }
}
