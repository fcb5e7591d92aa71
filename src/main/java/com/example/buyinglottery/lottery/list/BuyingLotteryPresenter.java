/*
 * Loads football and basketball lottery data through the model, turns the JSON replies into
 * Lottery entities, and flattens them into one mixed list of section titles and match holders for
 * the view. Network calls run on the io scheduler and list building on a new thread. Results and
 * errors come back on the main thread and reach the view only while it is not null. Every
 * subscription is wrapped in a DisposableHolder and added to the inherited linkers collection. The
 * basketball path pairs two requests, merges days whose titles match, and drops matches that start
 * too soon.
 */
package com.example.buyinglottery.lottery.list;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.example.buyinglottery.data.repository.BuyingLotteryImpl;
import com.example.buyinglottery.data.repository.BuyingLotteryModel;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.Lottery;
import com.example.buyinglottery.lottery.data.entity.Match;
import com.example.buyinglottery.net.HttpError;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyingLotteryPresenter extends BasePresenterImpl<BuyingLotteryContract.View>
        implements BuyingLotteryContract.Presenter {
    /**
     * Built directly rather than passed in, so every load in this presenter goes through this one
     * instance.
     */
    private BuyingLotteryModel mBuyingLotteryModel = new BuyingLotteryImpl();

    public BuyingLotteryPresenter(BuyingLotteryContract.View view) {
        super(view);
    }

    @Override
    public void loadScoreLottery() {
        // The emitted value is cast to JsonObject before transform, so a payload of another type
        // fails the cast and goes to the error handler like a network failure.
        Disposable disposable = mBuyingLotteryModel.loadScoreLottery()
                .map(json -> Lottery.transform((JsonObject) json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lotteryEntity -> getFootballAdapterList(lotteryEntity), error -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(error));
                    }
                });

        linkers.add(new DisposableHolder(disposable));
    }

    @Override
    public void loadBasketballLottery() {
        // zip pairs the first reply of each request, the MNL reply first; if either request fails,
        // the whole stream errors and only the message is shown.
        Disposable disposable = Observable.zip(mBuyingLotteryModel.loadBasketballMNLLottery(),
                mBuyingLotteryModel.loadBasketballLottery(), (mnl, result) -> Lottery.transform((JsonObject) mnl, (JsonObject) result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lotteryEntity -> getBasketballAdapterList(lotteryEntity), error -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(error));
                    }
                });

        linkers.add(new DisposableHolder(disposable));
    }

    public void getFootballAdapterList(Lottery lotteryEntity) {
        // A raw List, because it holds both SectionTitle and LotteryHolder items; it is filled off
        // the main thread and handed to the view only after the signal arrives on the main thread.
        List data = new ArrayList<>();
        Disposable disposable = io.reactivex.Observable.create(e -> {
            for (Lottery.Data temp : lotteryEntity.getMsg().getDatas()) {
                LotteryAdapter.SectionTitle sectionTitle = new LotteryAdapter.SectionTitle(temp.getDay());
                // The header text comes from the match count, so a day with 3 matches gets the
                // title for 3.
                sectionTitle.title = sectionTitle.getTitle(temp.getMatchs().size());
                data.add(sectionTitle);

                for (int i = 0; i < temp.getMatchs().size(); i++) {
                    // Each holder gets its own empty map, so no state is shared between matches.
                    LotteryHolder item = new LotteryHolder(temp.getMatchs().get(i), temp.getNum(), new HashMap<>());
                    sectionTitle.addSubItem(item);
                    data.add(item);
                }
            }
            // Only a signal is emitted, and no onComplete; the finished list is read from the
            // enclosing scope.
            e.onNext(true);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (view!=null){
                        view.showScoreLottery(data);
                    }
                }, error -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(error));
                    }
                });
        linkers.add(new DisposableHolder(disposable));
    }

    public void getBasketballAdapterList(Lottery lotteryEntity) {
        List data = new ArrayList<>();
        Disposable disposable = io.reactivex.Observable.create(e -> {
            // Holds one entry for each distinct day title already handled, so a later day with the
            // same title is merged instead of getting its own block.
            List<TitleMessage> titleMessages = new ArrayList<>();
            // Advanced at the end of every loop pass, merged days included, so it always equals
            // the position of temp_day in getDatas.
            int index=0;
            TitleMessage temp =null;
            for (Lottery.Data temp_day : lotteryEntity.getMsg().getDatas()) {
                LotteryAdapter.SectionTitle sectionTitle = new LotteryAdapter.SectionTitle(temp_day.getDay());
                sectionTitle.title = sectionTitle.getTitle(temp_day.getMatchs().size());
                String title =sectionTitle.getTitle();
                boolean isExite =false;
                for (int x=0;x<titleMessages.size();x++
                     ) {
                    if (title.equals(titleMessages.get(x).title)){
                        isExite =true;
                        // The match reuses the first entry's startPosition with endPosition one
                        // higher; this copy is never added to titleMessages, and its dataSize is
                        // left at the int default.
                        temp=new TitleMessage(titleMessages.get(x).startPosition,titleMessages.get(x).endPosition+1,title);
                        break;
                    }
                }
                if (!isExite){
                    // First time this title appears: it starts at this day's index and ends the
                    // match count later, for example index 2 with 4 matches gives 2 to 6.
                    temp =new TitleMessage(index,index+temp_day.getMatchs().size(),title);
                    List<LotteryHolder> subItems = new ArrayList<>();
                    for (int i = 0; i < temp_day.getMatchs().size(); i++) {
                        // Matches less than 40 minutes away are left out
                        if (DateUtils.getDistanceMin(temp_day.getMatchs().get(i).getDate() +" "+temp_day.getMatchs().get(i).getTime())<(40)){
                           continue;
                        }else {
                            LotteryHolder item = new LotteryHolder(temp_day.getMatchs().get(i), temp_day.getNum(), new HashMap<>());
                            sectionTitle.addSubItem(item);
                            subItems.add(item);
                        }
                    }
                    // The header is rebuilt from the title plus the number of kept matches, so 5
                    // matches with 2 starting soon show a count of 3.
                    sectionTitle.title = String.format(DateUtils.formatStringWithWeek(title)+"    %d场比赛可投",subItems.size());
                    // A day whose matches were all filtered out gets no header; the addAll below
                    // then adds nothing.
                    if (!subItems.isEmpty()) {
                        data.add(sectionTitle);
                    }
                    data.addAll(subItems);
                    // The kept count is stored only on entries recorded in titleMessages.
                    temp.dataSize=subItems.size();
                    titleMessages.add(temp);
                }else {
                    if (temp != null){
                        // The header is built from the day at startPosition, which is the first
                        // day that produced this title; this works as an index into getDatas
                        // because startPosition was taken from index.
                        LotteryAdapter.SectionTitle mergedTitle = new LotteryAdapter.SectionTitle(lotteryEntity.getMsg().getDatas().get(temp.startPosition).getDay());
                        List<LotteryHolder> subItems = new ArrayList<>();
                        for (int i = 0; i < temp_day.getMatchs().size(); i++) {
                            if (DateUtils.getDistanceMin(temp_day.getMatchs().get(i).getDate() +" "+temp_day.getMatchs().get(i).getTime())<(40)){
                                continue;
                            }else {
                                LotteryHolder item = new LotteryHolder(temp_day.getMatchs().get(i), temp_day.getNum(), new HashMap<>());
                                mergedTitle.addSubItem(item);
                                // Kept matches are collected in their original order.
                                subItems.add(item);
                            }
                        }
                        // With a total of zero the merged header keeps its default title, but then
                        // subItems is empty and the header is not added anyway.
                        if (temp.dataSize+subItems.size()!=0){
                            mergedTitle.title = String.format(DateUtils.formatStringWithWeek(title)+"    %d场比赛可投",temp.dataSize+subItems.size());
                        }
                        if (!subItems.isEmpty()) {
                            data.add(mergedTitle);
                        }
                        data.addAll(subItems);
                    }
                }
                index++;
            }
            e.onNext(true);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (view!=null){
                        view.showBasketballLottery(data);
                    }
                }, error -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(error));
                    }
                });
        linkers.add(new DisposableHolder(disposable));
    }

    /**
     * Inner class recording where a title first appeared; the positions are day indices in
     * getDatas, not positions in the adapter list.
     */
    class TitleMessage{
       public int startPosition ;
       public int endPosition;
       public String title;
       public int dataSize;
        public TitleMessage(int startPosition, int endPosition, String title) {
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            this.title=title;
        }
    }
}
