/*
 * Static helpers that wrap the match-related calls of the shared API client in RxJava Observables.
 * Most of them build the request and subscribe on the IO scheduler, then deliver results on the
 * Android main thread, so subscribers can update views directly. The home screen's hot-match data
 * has two sources. getMatchWithCache reads a stored HotMatch on an IO thread. getMatchWithApi zips
 * three network calls into one HotMatch and writes it back to the cache in the background, so a
 * later cache read returns the last network result.
 */
package com.renvato.telvavex.match;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.CacheManger;
import com.renvato.telvavex.home.entity.Expert;
import com.renvato.telvavex.home.entity.HomeHeader;
import com.renvato.telvavex.home.entity.HotMatch;
import com.renvato.telvavex.match.entity.SameNum;
import com.renvato.telvavex.match.entity.SameNumOverview;
import com.renvato.telvavex.match.entity.result.AlgorithmMatchResult;
import com.renvato.telvavex.match.entity.result.GameDetailResult;
import com.renvato.telvavex.match.entity.result.GameResult;
import com.renvato.telvavex.match.entity.result.HomeResult;
import com.renvato.telvavex.match.entity.result.MatchDetailResult;
import com.renvato.telvavex.match.entity.result.MatchLiveOverviewResult;
import com.renvato.telvavex.match.entity.result.MatchResult;
import com.renvato.telvavex.match.entity.result.OddsResult;
import com.renvato.telvavex.match.entity.result.RemindResult;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class MatchHelper {

    /**
     * 根据日期获取比赛
     *
     * @param date date
     * @return match result
     */
    public static Observable<MatchResult> getMatch(Date date) {
        // The date is sent as whatever string DateUtils.formatSimpleDateString produces, so the
        // server-side date format depends on that helper.
        return Network.getTelvaVexApi()
                .getMatchList(DateUtils.formatSimpleDateString(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HomeResult> getHotMatchResult() {
        // This overload sends only the literal action name, with no dept or user token.
        return Network.getTelvaVexApi()
                .getHotMatchList("get_hot_game_list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HomeResult> getHotMatchResult(int dept) {
        // User.getUserToken() is read when this method is called, not when the Observable is
        // subscribed. A token that changes in between is not picked up.
        return Network.getTelvaVexApi()
                .getHotMatchList("get_hot_game_list", dept, User.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据 match id 获取比赛信息
     *
     * @param id id
     */
    public static Observable<MatchDetailResult> getMatchDetailById(int id) {
        return Network.getTelvaVexApi()
                .getMatchDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取 让球胜平负 数据
     *
     * @param id id
     * @return Observable
     */
    public static Observable<MatchDetailResult> getMatchDetailHhadById(int id) {
        // This uses a different endpoint from getMatchDetailById but returns the same
        // MatchDetailResult type, so callers can share their parsing and display code.
        return Network.getTelvaVexApi()
                .getMatchDetailHhad(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同号
     *
     * @param id id
     * @return observable
     */
    public static Observable<SameNum> getSameNumById(int id) {
        return Network.getTelvaVexApi()
                .getMatchSameNum(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同号总览
     *
     * @param id id
     * @return observable
     */
    public static Observable<SameNumOverview> getSameNumOverview(int id) {
        return Network.getTelvaVexApi()
                .getSameNumOverview(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 赔率 & 胜平负
     *
     * @param id id
     * @return observable
     */
    public static Observable<OddsResult> getMatchOddsById(int id) {
        return Network.getTelvaVexApi()
                .getMatchOdds(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取赛果信息
     *
     * @param id id
     */
    public static Observable<GameResult> getGameResultById(int id) {
        return Network.getTelvaVexApi()
                .getMatchGame(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提醒信息
     *
     * @param id id
     */
    public static Observable<RemindResult> getMatchRemindInfoById(int id) {
        return Network.getTelvaVexApi()
                .getMatchRemindInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 智能赛情预测
     */
    public static Observable<AlgorithmMatchResult> getAlgorithmMatch(String key, int algId) {
        // The key and algId are passed to the API unchanged.
        return Network.getTelvaVexApi()
                .getAlgorithmMatch(key, algId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GameDetailResult> getGameDetail(int gameId) {
        return Network.getTelvaVexApi()
                .getGameDetail(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HotMatch> getMatchWithCache(Context context) {
        // The cache is read again on every subscription. Each subscription emits one HotMatch and
        // then completes. No observeOn is applied, so the value arrives on the IO thread.
        return Observable.create(new ObservableOnSubscribe<HotMatch>() {
            @Override
            public void subscribe(ObservableEmitter<HotMatch> e) throws Exception {
                HotMatch hotMatch = CacheManger.readHotMatch(context);
                LogUtils.e(hotMatch);
                e.onNext(hotMatch);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<HotMatch> getMatchWithApi(Context context) {

        // These three requests are only built here. Nothing is sent until the zipped Observable
        // below is subscribed. No scheduler is set in this method, so the caller chooses the
        // threads.
        Observable<HomeHeader> homePageObservable = Network.getTelvaVexApi().getHomePage();
        Observable<List<Expert>> headExpertObservable = Network.getTelvaVexApi().getExpertList();
        Observable<HotMatch> homeObservable = Network.getTelvaVexApi().getRightMatch(1);

        // zip waits for one item from each source before combining them. If any of the three
        // requests fails, the whole stream fails, and the map step that writes the cache never
        // runs.
        return Observable.zip(homePageObservable, headExpertObservable, homeObservable, new Function3<HomeHeader, List, HotMatch, HotMatch>() {
            @Override
            public HotMatch apply(HomeHeader homeHeader, List expertList, HotMatch hotMatch) throws Exception {
                // The HotMatch from the right-match call is changed in place: the header and the
                // expert list are attached to it and it is returned, rather than copied.
                HotMatch obj = hotMatch;
                obj.homeHeader = homeHeader;
                obj.setExpert(expertList);
                return obj;
            }
        }).map(new Function<HotMatch, HotMatch>() {

            @Override
            public HotMatch apply(HotMatch hotMatch) throws Exception {

                // save the loaded data to the cache in the background
                Observable.create(new ObservableOnSubscribe<Object>() {

                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        CacheManger.save(context, hotMatch);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe();
                LogUtils.e("[network] load home data");
                return hotMatch;
            }
        });
    }

    public static Observable<MatchLiveOverviewResult> getMatchLiveList() {
        // Fetches the live-match overview list on the IO scheduler and delivers it on the main
        // thread.
        return Network.getTelvaVexApi()
                .getMatchLiveList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
