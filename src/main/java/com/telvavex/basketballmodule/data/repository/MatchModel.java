package com.telvavex.basketballmodule.data.repository;

import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.data.entity.MatchInfo;

import io.reactivex.Observable;

/**
 * Where the basketball screens get their matches: the list of one state (0 started, else not
 * started) for a date, a page of the list by date, and one match's detail.
 */
public interface MatchModel {

    Observable<MatchInfo> getMatchList(int type, String date);

    Observable<MatchDetail> getMatchDetail(String id);

    Observable<MatchInfo> getMatchListByDate(String date, int type);
}
