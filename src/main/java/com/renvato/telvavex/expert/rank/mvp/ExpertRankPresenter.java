/*
 * Loads the expert list on an io thread and ranks it on a new thread, then delivers each result to
 * the view on the Android main thread. getExpertList and sort form a round trip with the fragment:
 * the loaded list goes to showExpertList, which calls sort, and the sorted result goes to
 * showSortResult. Both callbacks check the inherited view field and skip delivery when it is null.
 */
package com.renvato.telvavex.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.expert.rank.ExpertRankManager;
import com.renvato.telvavex.home.entity.Expert;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ExpertRankPresenter extends BasePresenterImpl<ExpertRankContract.View>
        implements ExpertRankContract.Presenter {
    ExpertRankModel model;

    @Inject
    public ExpertRankPresenter(ExpertRankContract.View view, ExpertRankModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getExpertList(boolean updateCache) {
        Observable<List<Expert>> experts = model.getExpertList(updateCache);
        // The subscription is wrapped in a DisposableHolder and kept in the inherited linkers
        // collection. A load error is turned into a message by HttpError and shown on the view.
        linkers.add(new DisposableHolder(experts.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (view != null) {
                        view.showExpertList(data);
                    }
                }, e -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(e));
                    }
                })));
    }

    @Override
    public void sort(int type, List<Expert> data) {
        // Only the two mode values are handled. Any other type emits nothing, so the view never
        // receives a sorted list.
        switch (type) {
            case ExpertRankFragment.TYPE_HIT:
                // Observable.create gets an untyped emitter here, which is why the result is cast
                // back to List<Expert> below. The ranking is computed off the main thread and
                // shown on it.
                Observable.create(emitter -> emitter.onNext(ExpertRankManager.getTopHit(data)))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data1 -> {
                            if (view != null) {
                                view.showSortResult((List<Expert>) data1);
                            }
                        });
                break;
            case ExpertRankFragment.TYPE_GAIN:
                Observable.create(emitter -> emitter.onNext(ExpertRankManager.getTopRate(data)))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data1 -> {
                            if (view != null) {
                                view.showSortResult((List<Expert>) data1);
                            }
                        });
                break;
        }
    }
}
