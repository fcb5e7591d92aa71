package com.telvavex.basketballmodule.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * One page of basketball matches; next is the address of the following page, null or empty on the
 * last one.
 */
public class MatchInfo extends Entity {

    private List<BasketballMatch> results;
    private String next;

    public List<BasketballMatch> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }
}
