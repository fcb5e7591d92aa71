package com.renvato.telvavex.home.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.Card;

/**
 * An expert of the rankings: the column it writes (attribute), its rank, its profit rate of the
 * last 3 days in percent, and is_new 1 for a newcomer.
 */
public class Expert extends Model {
    private int rank;
    private int is_new;
    private int last3D_profit_rate;
    private Card.Attribute attribute;

    public int getRank() {
        return rank;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getLast3D_profit_rate() {
        return last3D_profit_rate;
    }

    public Card.Attribute getAttribute() {
        return attribute;
    }

    public String getName() {
        return attribute == null ? null : attribute.name;
    }

    public String getLogo() {
        return attribute == null ? null : attribute.logo;
    }

    public String getStatus() {
        return attribute == null ? null : attribute.status;
    }

    public boolean isNews() {
        return attribute != null && attribute.isNews();
    }

    public void saveLatestVersion() {
        if (attribute != null) {
            attribute.saveLatestVersion();
        }
    }
}
