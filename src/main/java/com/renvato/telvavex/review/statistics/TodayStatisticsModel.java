/*
 * Model contract the statistics presenter calls to get the overview list as an Observable.
 */
package com.renvato.telvavex.review.statistics;

import com.renvato.telvavex.framework.mvp.model.BaseModel;

import io.reactivex.Observable;

public interface TodayStatisticsModel extends BaseModel {
    /**
     * 最新的近期同号码整体数据
     */
    Observable<SameNumOverviewList> getSameNumOverviewList();
}
