/*
 * Supplies match list and match detail data as RxJava Observables by getting an ApiService from
 * NetWork for URL.V_URL and forwarding each call to it. The service is fetched inside each method,
 * and no field holds it between calls.
 */
package com.telvavex.basketballmodule.data.repository;

import com.renvato.telvavex.framework.mvp.model.BaseModelImpl;
import com.telvavex.basketballmodule.ApiService;
import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.data.entity.MatchInfo;
import com.example.buyinglottery.net.NetWork;
import com.example.buyinglottery.constant.URL;

import io.reactivex.Observable;

public class MatchModelImpl extends BaseModelImpl implements MatchModel {
    @Override
    public Observable<MatchInfo> getMatchList(int type, String date) {
        // Type 0 maps to "started"; every other value, including 1 or a negative number, keeps
        // "not_started".
        String gsState = "not_started";
        if (type == 0) {
            gsState = "started";
        }
        ApiService service = NetWork.obtainRetrofitService(URL.V_URL, ApiService.class);
        return service.getMatchList(gsState, date);
    }

    @Override
    public Observable<MatchDetail> getMatchDetail(String id) {
        ApiService service = NetWork.obtainRetrofitService(URL.V_URL, ApiService.class);
        return service.getMatchDetail(id);
    }

    @Override
    public Observable<MatchInfo> getMatchListByDate(String date, int type) {
        ApiService service = NetWork.obtainRetrofitService(URL.V_URL, ApiService.class);
        // Unlike getMatchList, the int type goes to the service unchanged, and date is passed
        // first.
        return service.getMatchListByDate(date, type);
    }

    /**
     * Holds nothing to release.
     */
    @Override
    public void release() {
    }
}
