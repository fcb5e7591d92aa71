/*
 * Loads the overview for a type code and turns it into two groups of rows for the view. It
 * subscribes to the model's Observable on the io scheduler, regroups the result, and delivers it
 * to the view on the Android main thread. On failure it shows the error view instead. Each
 * subscription's Disposable is kept in the inherited linkers collection.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.match.entity.result.BfOverview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BetfairDataPresenter extends BasePresenterImpl<BetfairDataContract.View> implements BetfairDataContract.Presenter {
    BetfairDataModel model;
    @Inject
    public BetfairDataPresenter(BetfairDataContract.View view, BetfairDataModel model) {
        super(view);
        this.model=model;
    }

    @Override
    public void getBetfairdata(int type) {
        // Every call starts a new request. Earlier subscriptions are not cancelled here; each one
        // is only added to linkers.
        Disposable disposable = model.getBetfairdata(type)
                .map(new Function<BfOverview, List<List<BfOverview.ResultBean.Bean>>>() {
                    @Override
                    public List<List<BfOverview.ResultBean.Bean>> apply(BfOverview bfOverview) throws Exception {
                        // The outer list always gets exactly two inner lists. When the response or
                        // its result is null, both inner lists are empty.
                        List<List<BfOverview.ResultBean.Bean>> containList=new ArrayList<List<BfOverview.ResultBean.Bean>>();
                        List<BfOverview.ResultBean.Bean> list1=new ArrayList<>();
                        List<BfOverview.ResultBean.Bean> list2=new ArrayList<>();
                        // A null overview or a null result skips all five fields. Each field is
                        // also checked on its own, so a missing one is simply left out of its
                        // group.
                        if (bfOverview != null && bfOverview.getResult() != null) {
                            if (bfOverview.getResult().getH() != null) {
                                // The first group holds up to three entries in the order H, D, A,
                                // each tagged with a fixed label.
                                BfOverview.ResultBean.Bean homeOdd = bfOverview.getResult().getH();
                                homeOdd.setType("胜");
                                list1.add(homeOdd);
                            }
                            if (bfOverview.getResult().getD() != null) {
                                BfOverview.ResultBean.Bean dogOdd = bfOverview.getResult().getD();
                                dogOdd.setType("平");
                                list1.add(dogOdd);
                            }
                            if (bfOverview.getResult().getA() != null) {
                                BfOverview.ResultBean.Bean dgOdd = bfOverview.getResult().getA();
                                dgOdd.setType("负");
                                list1.add(dgOdd);
                            }
                            // The second group holds up to two entries, big then small. For
                            // example, a result with only H and big set yields [[H], [big]].
                            if (bfOverview.getResult().getBig() != null) {
                                BfOverview.ResultBean.Bean big = bfOverview.getResult().getBig();
                                big.setType("大球");
                                list2.add(big);
                            }

                            if (bfOverview.getResult().getSmall() != null) {
                                BfOverview.ResultBean.Bean small = bfOverview.getResult().getSmall();
                                small.setType("小球");
                                list2.add(small);
                            }
                        }
                        containList.add(list1);
                        containList.add(list2);
                        return containList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Consumer<List<List<BfOverview.ResultBean.Bean>>>() {
                    @Override
                    public void accept(List<List<BfOverview.ResultBean.Bean>> lists) throws Exception {
                        // Only a two-element list reaches the view. Because the map always builds
                        // two, empty groups arrive as two empty lists rather than as an error.
                        if (lists==null || lists.size()!=2){
                            return;
                        }
                        view.showContain(lists);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request or from the map's apply ends the stream and
                        // shows the error view.
                        view.showErrorView();
                    }
                }
        );
        // The subscription is wrapped in a DisposableHolder and kept in the base class's linkers,
        // so it remains reachable after this method returns.
        linkers.add(new DisposableHolder(disposable));
    }
}
