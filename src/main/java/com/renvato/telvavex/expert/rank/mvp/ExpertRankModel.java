/*
 * Declares the data source for the expert list; the flag asks for the cached list to be refreshed.
 */
package com.renvato.telvavex.expert.rank.mvp;

import com.renvato.telvavex.home.entity.Expert;

import io.reactivex.Observable;

import java.util.List;

public interface ExpertRankModel {
    Observable<List<Expert>> getExpertList(boolean update);
}
