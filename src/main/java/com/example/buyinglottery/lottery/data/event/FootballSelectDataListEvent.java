/*
 * Event that GuessConfirmAdapter posts on EventBus after a football row is deleted, carrying the
 * remaining selections.
 */
package com.example.buyinglottery.lottery.data.event;

import com.example.buyinglottery.lottery.data.entity.SelectDataBean;

import java.util.List;

public class FootballSelectDataListEvent {

    private List<SelectDataBean> selectDataList;

    public FootballSelectDataListEvent() {
    }

    public FootballSelectDataListEvent(List<SelectDataBean> selectDataList) {
        // Keeps the caller's list itself, not a copy, so later changes to it show through.
        this.selectDataList = selectDataList;
    }

    public List<SelectDataBean> getSelectDataList() {
        return selectDataList;
    }

    public void setSelectDataList(List<SelectDataBean> selectDataList) {
        this.selectDataList = selectDataList;
    }
}
