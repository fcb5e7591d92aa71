/*
 * Pairs a LotteryHolder with an int position, both stored as given; OrderDetailEvent keeps a list
 * of these as its selections.
 */
package com.example.buyinglottery.lottery.data.entity;

import com.example.buyinglottery.lottery.data.LotteryHolder;

public class SelectDataBean {
    private LotteryHolder lotteryHolder;
    private int selectPosition;

    /**
     * Keeps the holder reference without copying it, and does not check the position against any
     * range.
     */
    public SelectDataBean(LotteryHolder lotteryHolder, int selectPosition) {
        this.lotteryHolder = lotteryHolder;
        this.selectPosition = selectPosition;
    }

    public LotteryHolder getLotteryHolder() {
        return lotteryHolder;
    }

    public void setLotteryHolder(LotteryHolder lotteryHolder) {
        this.lotteryHolder = lotteryHolder;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
