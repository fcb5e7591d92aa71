/*
 * Loads trend-chart data for the view. getTrendData subscribes to the model's Observable on the IO
 * scheduler, delivers results on the Android main thread, and routes each outcome either to the
 * view or to the event bus. The view and model arrive through the constructor; the view goes to
 * BasePresenterImpl and is read back through its view field. Each subscription is kept in the
 * inherited linkers collection, wrapped in a DisposableHolder.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.match.betfair.event.BuyEvent;
import com.renvato.telvavex.match.entity.result.TrendChartData;
import com.example.buyinglottery.net.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class BetfairTrendChartPresenter extends BasePresenterImpl<BetfairTrendChartContract.View>
        implements BetfairTrendChartContract.Presenter{

    BetfairTrendChartModel model;


    @Inject
    public BetfairTrendChartPresenter(BetfairTrendChartContract.View view, BetfairTrendChartModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getTrendData(int id) {
        // Each call starts a new subscription and adds another disposable, so calling again does
        // not cancel an earlier request.
        Disposable disposable = model.getTrendChartdata(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrendChartData>() {
                    @Override
                    public void accept(TrendChartData data) throws Exception {
                        // A null item leads to the empty view; a non-null item is passed to
                        // showContain unchanged.
                        if (data == null) {
                            view.showEnptyView();
                        }else {
                            view.showContain(data);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // When HttpError.isForbiddenStatus matches, the view is left untouched and
                        // a BuyEvent(false) goes to the default EventBus for other subscribers.
                        // Any other error shows the error view.
                        if (HttpError.isForbiddenStatus(e)) {
                            EventBus.getDefault().post(new BuyEvent(false));
                        }else {
                            view.showErrorView();
                        }
                    }
                });
        // Kept in the inherited linkers list, so this request is held together with the
        // presenter's other subscriptions for later disposal.
        linkers.add(new DisposableHolder(disposable));
    }
}
