/*
 * Paged transaction-history response. Gson fills the page count and the records, and the getters
 * and setters expose them.
 */
package com.renvato.telvavex.pay.result;

import com.renvato.telvavex.model.Result;
import com.renvato.telvavex.pay.data.entity.PayHistory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 交易记录
 */

public class PayHistoryResult extends Result {

    /**
     * Total page count from "num_pages", which callers can use to stop paging.
     */
    @SerializedName("num_pages")
    public int numPages;

    /**
     * The records arrive under the JSON key "data".
     */
    @SerializedName("data")
    public List<PayHistory> historyList;

    public int getNumPages() {
        return numPages;
    }

    public void setNumPages(int numPages) {
        this.numPages = numPages;
    }

    public List<PayHistory> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<PayHistory> historyList) {
        this.historyList = historyList;
    }
}
