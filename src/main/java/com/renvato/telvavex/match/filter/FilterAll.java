/*
 * FilterRule that accepts every TicketInfo. FilterAlgorithm returns it when all items are
 * selected.
 */
package com.renvato.telvavex.match.filter;

import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.filter.rule.FilterRule;

/**
 * 全选
 */

public class FilterAll implements FilterRule {

    public FilterAll(){}

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return true;
    }
}
