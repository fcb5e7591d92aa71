/*
 * Retrofit interface with a single GET call that returns the expert-game response as raw JSON.
 */
package com.example.buyinglottery.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface QuickOrderApi {

    @GET("user/expertgame/")
    Observable<JsonObject> getExpertGame();
}
