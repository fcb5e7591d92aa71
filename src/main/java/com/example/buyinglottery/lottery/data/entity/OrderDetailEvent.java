/*
 * Carries a list of selections, a LotteryCombination and an int multiple together as one object.
 * The constructor and setters store the given references, so later changes to the caller's list
 * show through getSelectDataList.
 */
package com.example.buyinglottery.lottery.data.entity;

import com.example.buyinglottery.lottery.data.LotteryCombination;

import java.util.List;

public class OrderDetailEvent {
    private List<SelectDataBean> selectDataList;
    private LotteryCombination combination;
    private int multiple;

    public OrderDetailEvent(List<SelectDataBean> selectDataList, LotteryCombination combination, int multiple) {
        this.selectDataList = selectDataList;
        this.combination = combination;
        this.multiple = multiple;
    }

    /**
     * Leaves the list and combination null and multiple zero until the setters are called.
     */
    public OrderDetailEvent() {
    }

    public List<SelectDataBean> getSelectDataList() {
        return selectDataList;
    }

    public void setSelectDataList(List<SelectDataBean> selectDataList) {
        this.selectDataList = selectDataList;
    }

    public LotteryCombination getCombination() {
        return combination;
    }

    public void setCombination(LotteryCombination combination) {
        this.combination = combination;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
