/*
 * Filter with the same league-abbreviation matching as LeagueFilter, kept as its own class so code
 * keyed on a filter's Class, such as the nested adapter registration and FilterEvent, handles it
 * separately.
 */
package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;

public class StartedLeagueFilter implements Filter {
    String title;
    boolean selected;

    public StartedLeagueFilter(String title) {
        this.title = title;
        // New instances start selected, the state reset() restores.
        reset();
    }

    public StartedLeagueFilter(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    @Override
    public String getTittle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void reset() {
        selected = true;
    }

    @Override
    public boolean isMatch(BasketballMatch match) {
        // Exact string match on the league abbreviation, which must not be null.
        return match.getL_cn_abbr().equals(title);
    }
}
