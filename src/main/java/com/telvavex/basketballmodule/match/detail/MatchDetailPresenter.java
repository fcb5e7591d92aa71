/*
 * Fetches one match detail for the view. The model's stream is subscribed on the io scheduler, and
 * results are delivered on the Android main thread. Each outcome reaches the view only while the
 * inherited view field is non-null, and the subscription is wrapped and added to the inherited
 * linkers collection.
 */
package com.telvavex.basketballmodule.match.detail;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.telvavex.basketballmodule.data.repository.MatchModel;
import com.telvavex.basketballmodule.data.repository.MatchModelImpl;
import com.example.buyinglottery.net.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MatchDetailPresenter extends BasePresenterImpl<MatchDetailContract.View> implements MatchDetailContract.Presenter {

    private MatchModel mMatchModel;

    public MatchDetailPresenter(MatchDetailContract.View view) {
        super(view);
        // Each presenter builds its own MatchModelImpl.
        mMatchModel = new MatchModelImpl();
    }

    @Override
    public void getMatchDetail(String dataId) {
        Disposable disposable = mMatchModel.getMatchDetail(dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchDetails -> {
                            if (view != null)
                                view.showMatchDetail(matchDetails);
                        },
                        throwable -> {
                            // HttpError turns failures into a display message instead of letting
                            // them escape the subscriber.
                            if (view != null)
                                view.showMessage(HttpError.getErrorMessage(throwable));
                        });
        // Each call adds one more holder to linkers.
        linkers.add(new DisposableHolder(disposable));
    }
}
