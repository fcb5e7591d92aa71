/*
 * Gson model whose "result" object holds the "match" list of TicketInfo. It also carries an expert
 * list and a HomeHeader, which callers can attach through the setters.
 */
package com.renvato.telvavex.home.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotMatch extends Result {
    @SerializedName("result")
    public Data data;

    public List<Expert> mExpert;

    public HomeHeader homeHeader;

    public HomeHeader getHomeHeader() {
        return homeHeader;
    }

    public void setHomeHeader(HomeHeader homeHeader) {
        this.homeHeader = homeHeader;
    }

    public List<Expert> getExpert() {
        return mExpert;
    }

    /**
     * getExpert and setExpert expose mExpert without its prefix, and both store and return the
     * caller's list reference.
     */
    public void setExpert(List<Expert> expert) {
        mExpert = expert;
    }

    public class Data extends Model {

        @SerializedName("match")
        public List<TicketInfo> ticketInfoList;
    }
}
