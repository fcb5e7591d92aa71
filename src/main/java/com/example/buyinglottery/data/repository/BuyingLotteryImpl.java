package com.example.buyinglottery.data.repository;

import com.example.buyinglottery.api.YingWangApi;
import com.example.buyinglottery.constant.URL;
import com.example.buyinglottery.net.NetWork;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Reads the lists from the lottery site at URL.YING_CAI_WANG. The list calls need no session, so
 * no cookie is sent.
 */
public class BuyingLotteryImpl implements BuyingLotteryModel {

    @Override
    public Observable<JsonObject> loadScoreLottery() {
        return NetWork.obtainRetrofitService(URL.YING_CAI_WANG, YingWangApi.class).getScoreLottery();
    }

    @Override
    public Observable<JsonObject> loadBasketballMNLLottery() {
        return NetWork.obtainRetrofitService(URL.YING_CAI_WANG, YingWangApi.class).getBasketballMNLLottery();
    }

    @Override
    public Observable<JsonObject> loadBasketballLottery() {
        return NetWork.obtainRetrofitService(URL.YING_CAI_WANG, YingWangApi.class).getBasketballLottery();
    }
}
