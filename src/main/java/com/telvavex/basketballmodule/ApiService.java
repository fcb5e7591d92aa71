package com.telvavex.basketballmodule;

import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.data.entity.MatchInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The basketball API (on the lottery module's V_URL).
 */
public interface ApiService {

    /**
     * gsState "started" or "not_started"; date yyyy-MM-dd.
     */
    @GET("basketball/match/?format=json")
    Observable<MatchInfo> getMatchList(@Query("gs_state") String gsState, @Query("date") String date);

    @GET("basketball/match/{id}/?format=json")
    Observable<MatchDetail> getMatchDetail(@Path("id") String id);

    /**
     * Page page of the matches from date on.
     */
    @GET("basketball/match/?format=json")
    Observable<MatchInfo> getMatchListByDate(@Query("date") String date, @Query("page") int page);
}
