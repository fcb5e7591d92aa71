/*
 * Declares the model contract for loading same-odds history for one match and play type,
 * optionally forcing a refresh.
 */
package com.renvato.telvavex.review.data.repository;

import com.renvato.telvavex.framework.mvp.model.BaseModel;
import com.renvato.telvavex.review.data.HistorySameOdds;

import io.reactivex.Observable;

public interface HistorySameOddsModel extends BaseModel {

    Observable<HistorySameOdds.Entity> getHistorySameOddsEntity(int whichGame, String playType, boolean update);
}
