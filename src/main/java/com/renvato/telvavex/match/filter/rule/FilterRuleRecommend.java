/*
 * Passes a ticket when the first entry of its matchList reports hasPrediction, so matchList must
 * not be empty.
 */
package com.renvato.telvavex.match.filter.rule;

import com.renvato.telvavex.match.entity.TicketInfo;

/**
 * 过滤是否有推荐规则
 */
public class FilterRuleRecommend implements FilterRule {
    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return ticketInfo.matchList.get(0).hasPrediction();
    }
}
