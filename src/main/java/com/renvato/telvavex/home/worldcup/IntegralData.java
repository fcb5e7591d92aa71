/*
 * Holds one group label and the team results belonging to it, serving as the item type of
 * IntegralAdapter. The single-argument constructor leaves teamList null until setTeamList is
 * called, which is how IntegralFragment builds each group before filling its list.
 */
package com.renvato.telvavex.home.worldcup;

import com.renvato.telvavex.framework.Entity;

import java.util.List;

public class IntegralData extends Entity {

    private String group;
    private List<ScoreboardList.ResultBean> teamList;

    public IntegralData(String group) {
        this.group = group;
    }

    public IntegralData(String group, List<ScoreboardList.ResultBean> teamList) {
        this.group = group;
        this.teamList = teamList;
    }

    public List<ScoreboardList.ResultBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<ScoreboardList.ResultBean> teamList) {
        this.teamList = teamList;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

}
