package com.telvavex.basketballmodule.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * One page of basketball matches.
 */
public class MatchInfo extends Entity {

    private List<BasketballMatch> results;

    public List<BasketballMatch> getResults() {
        return results;
    }
}
