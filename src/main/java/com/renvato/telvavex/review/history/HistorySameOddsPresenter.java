/*
 * Loads the same-odds history list for a play type and date on an IO thread. It then hands the
 * result, or a readable error message, to the attached view on the Android main thread. The model
 * is created in the constructor, and each request's subscription is added to the base class's
 * linkers collection.
 */
package com.renvato.telvavex.review.history;

import com.renvato.telvavex.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.review.data.repository.HistorySameOddsModel;
import com.renvato.telvavex.review.data.repository.HistorySameOddsModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistorySameOddsPresenter extends BasePresenterImpl<HistorySameOddsContact.View> implements HistorySameOddsContact.Presenter {
    HistorySameOddsModel model;

    public HistorySameOddsPresenter(HistorySameOddsContact.View view){
        super(view);
        model = new HistorySameOddsModelImpl();
    }

    @Override
    public void getHistoryData(int playType, String historyDate, boolean page) {
        Disposable disposable = model.getHistorySameOddsEntity(playType,historyDate,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both callbacks check the view reference before touching the UI, so a
                    // response that arrives after the view is gone is dropped.
                    if(view != null){
                        view.showHistoryDataList(result.getResult());
                    }
                },throwable -> {
                    if(view != null){
                        view.showMessage(HttpError.getErrorMessage(throwable));
                    }
                });

        linkers.add(new SubscriptionHolder(disposable));
    }
}
