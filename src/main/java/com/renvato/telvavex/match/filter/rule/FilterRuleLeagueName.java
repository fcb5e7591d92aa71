/*
 * Passes a ticket whose first match has a leagueName equal to one of the given names, compared
 * with List.contains, which uses exact equals.
 */
package com.renvato.telvavex.match.filter.rule;

import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤联赛规则
 */
public class FilterRuleLeagueName implements FilterRule {

    /**
     * The initial empty list is replaced by whatever the constructor receives.
     */
    List<String> leagueNames = new ArrayList<>();

    public FilterRuleLeagueName(List<String> leagueNames) {
      this.leagueNames = leagueNames;
    }
    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return leagueNames.contains(ticketInfo.matchList.get(0).leagueName);
    }
}
