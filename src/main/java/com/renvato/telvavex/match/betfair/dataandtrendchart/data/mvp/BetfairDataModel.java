/*
 * Model interface that returns an RxJava Observable of the overview for a type code.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.renvato.telvavex.match.entity.result.BfOverview;

import io.reactivex.Observable;

public interface BetfairDataModel {
    Observable<BfOverview> getBetfairdata(int type);
}
