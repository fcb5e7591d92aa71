package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;

/**
 * An expert's profile: who it is, what it is good at (goodAt, comma separated), its longest
 * winning streak, its recent streak (status), its profit rate of the last 3 days in percent, and
 * for the signed-in user hasArt 1 when it has articles, followStatus 1 when followed.
 */
public class Header extends Entity {
    private int id;
    private String name;
    private String logo;
    private String describe;
    private String goodAt;
    private String status;
    private int history_long_shoot;
    private int last3D_profit_rate;
    private int hasArt;
    private int followStatus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getStatus() {
        return status;
    }

    public int getHistory_long_shoot() {
        return history_long_shoot;
    }

    public int getLast3D_profit_rate() {
        return last3D_profit_rate;
    }

    public int getHasArt() {
        return hasArt;
    }

    public int getFollowStatus() {
        return followStatus;
    }
}
