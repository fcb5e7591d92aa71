/*
 * Passes a ticket when the first entry of its matchList reports isHasRemind, so matchList must not
 * be empty.
 */
package com.renvato.telvavex.match.filter.rule;

import com.renvato.telvavex.match.entity.TicketInfo;

/**
 * 过滤是否有提醒
 */
public class FilterRuleHasRemind implements FilterRule {

    public FilterRuleHasRemind(){

    }
    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return ticketInfo.matchList.get(0).isHasRemind();
    }
}
