/*
 * Holds one month of trade history: a date and the detail rows under it. TradingRecordViewBinder
 * shows the date as a month heading and hands the detail list to a nested adapter, where each
 * PayHistoryDetail becomes one row. Every field is set through a setter with no checks, so each
 * stays null or zero until it is set.
 */
package com.renvato.telvavex.pay.history.list;

import java.util.Date;
import java.util.List;

public class TradingRecord {
    /**
     * Only its year and month are shown by the card binder.
     */
    private Date mDate;
    /**
     * Given unchanged to the nested adapter's setItems each time a card is bound.
     */
    private List<PayHistoryDetail> mPayHistoryDetailList;

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date mDate) {
        this.mDate = mDate;
    }

    public List<PayHistoryDetail> getPayHistoryDetailList() {
        return mPayHistoryDetailList;
    }

    public void setPayHistoryDetailList(List<PayHistoryDetail> mPayHistoryDetailList) {
        this.mPayHistoryDetailList = mPayHistoryDetailList;
    }

    /**
     * One trade row. TradingRecordDetailViewBinder reads only the plan name and the money; the
     * other fields are carried along but are not shown by the list.
     */
    public static class PayHistoryDetail {
        private String mPlanName;
        private String mState;
        private String mDayOfMonth;
        /**
         * Shown through String.valueOf, so a value of -38f appears as -38.0.
         */
        private float mMoney;
        private float mHandlingCharge;
        private float mTime;
        private String mBank;
        private String mOrderNum;

        public String getPlanName() {
            return mPlanName;
        }

        public String getState() {
            return mState;
        }

        public String getDayOfMonth() {
            return mDayOfMonth;
        }

        public float getMoney() {
            return mMoney;
        }

        public float getHandlingCharge() {
            return mHandlingCharge;
        }

        public float getTime() {
            return mTime;
        }

        public String getBank() {
            return mBank;
        }

        public String getOrderNum() {
            return mOrderNum;
        }

        public void setPlanName(String mPlanName) {
            this.mPlanName = mPlanName;
        }

        public void setState(String mState) {
            this.mState = mState;
        }

        public void setDayOfMonth(String mDayOfMonth) {
            this.mDayOfMonth = mDayOfMonth;
        }

        public void setMoney(float mMoney) {
            this.mMoney = mMoney;
        }

        public void setHandlingCharge(float mHandlingCharge) {
            this.mHandlingCharge = mHandlingCharge;
        }

        public void setTime(float mTime) {
            this.mTime = mTime;
        }

        public void setBank(String mBank) {
            this.mBank = mBank;
        }

        public void setOrderNum(String mOrderNum) {
            this.mOrderNum = mOrderNum;
        }
    }
}
