/*
 * Holds one bank card's display data, a bank name and last digits, plus an id drawn from a
 * class-wide counter; it is Serializable so a Bank can travel in a fragment's argument Bundle.
 */
package com.renvato.telvavex.bank.withdrawMoney.entity;

import java.io.Serializable;

/**
 * 银行卡的实体类
 */
public class Bank implements Serializable {

    private static int sCounter;

    int mId;

    String mBankName;

    String mLastNum;

    public Bank(String bankName, String lastNum) {
        sCounter++;
        // Ids run 1, 2, 3 in construction order, so three cards built in a row get ids 1 to 3.
        mId = sCounter;
        mBankName = bankName;
        mLastNum = lastNum;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getLastNum() {
        return mLastNum;
    }

    public void setLastNum(String lastNum) {
        mLastNum = lastNum;
    }

    public int getId() {
        return mId;
    }

}
