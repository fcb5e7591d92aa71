/*
 * Offers one selectable entry per distinct league found in the given tickets, each initially
 * selected, and turns the currently selected league names into a FilterRuleLeagueName rule.
 * matchItems is the shared state: getData hands out that same list, so changes to its items'
 * isSelect flags change what getFilterRule, getSelectValue and isSelectAll report.
 */
package com.renvato.telvavex.match.filter;

import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.filter.rule.FilterRule;
import com.renvato.telvavex.match.filter.rule.FilterRuleLeagueName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterMatch implements Filter {

    List<TicketInfo> tickets;
    List<MultiSelectItem> matchItems = new ArrayList<>();
    /**
     * Records leagues already added so each league appears once, in order of first occurrence;
     * tickets in leagues A, B, A yield items A, B.
     */
    Set<String> seenLeagueNames = new HashSet<>();

    public FilterMatch(List<TicketInfo> tickets) {
        // A null list leaves tickets null and matchItems empty.
        if (tickets != null) {
            this.tickets = tickets;
            for (int i = 0; i < tickets.size(); i++) {
                String leagueName = tickets.get(i).getMatch().leagueName;
                MultiSelectItem multiSelectItem = new MultiSelectItem(leagueName, true);
                if (!seenLeagueNames.contains(leagueName)) {
                    matchItems.add(multiSelectItem);
                    seenLeagueNames.add(leagueName);
                }
            }
        }
    }

    @Override
    public String getName() {
        return "比赛选择";
    }

    @Override
    public List<MultiSelectItem> getData() {
        return matchItems;
    }

    @Override
    public FilterRule getFilterRule() {
        List<String> list = getLeagueNames();
        return new FilterRuleLeagueName(list);
    }

    private List<String> getLeagueNames() {
        List<String> leagueNames = new ArrayList<>();
        for (int i = 0; i < matchItems.size(); i++) {
            if (matchItems.get(i).isSelect) {
                leagueNames.add(matchItems.get(i).name);
            }
        }
        return leagueNames;
    }

    @Override
    public List<String> getSelectValue() {
        List<String> selectValue = new ArrayList<>();
        for (int i = 0; i < matchItems.size(); i++) {
            if (matchItems.get(i).isSelect) {
                selectValue.add(matchItems.get(i).name);
            }
        }
        return selectValue;
    }

    @Override
    public boolean isSelectAll() {
        // With no items the loop never runs and the result is true; a single unselected item is
        // enough for false.
        boolean selectAll = true;
        for (int i = 0; i < matchItems.size(); i++) {
            if (!matchItems.get(i).isSelect) {
                selectAll = false;
                break;
            }
        }
        return selectAll;
    }
}
