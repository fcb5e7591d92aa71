package com.renvato.telvavex.api;

import com.renvato.telvavex.manger.result.UpdateResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * LeanCloud's REST API (Network.getLeanCloudApi).
 */
public interface LeanCloudApi {

    /**
     * The Update class's objects that match where, a JSON query such as {"versionCode":{"$gt":5}}.
     */
    @GET("classes/Update")
    Observable<UpdateResult> getUpdate(@Query("where") String where);
}
