package com.example.buyinglottery.data.repository;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The lottery match lists, each answered as the raw JSON tree that Lottery.transform reads.
 */
public interface BuyingLotteryModel {

    /**
     * 竞彩足球列表 (had, hhad, crs, ttg, hafu)
     */
    Observable<JsonObject> loadScoreLottery();

    /**
     * 竞篮独赢让分盘口 (mnl, hdc), which carries the single-game flags
     */
    Observable<JsonObject> loadBasketballMNLLottery();

    /**
     * 竞彩篮球列表 (mnl, hdc, wnm, hilo)
     */
    Observable<JsonObject> loadBasketballLottery();
}
