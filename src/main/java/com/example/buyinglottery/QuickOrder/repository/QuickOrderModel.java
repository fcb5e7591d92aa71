/*
 * Contract for fetching expert-game data as an RxJava stream of raw Gson JSON objects.
 */
package com.example.buyinglottery.QuickOrder.repository;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface QuickOrderModel {
    Observable<JsonObject> getExpertGame();

}
