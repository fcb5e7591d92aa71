/*
 * Single-method predicate that decides whether one TicketInfo passes a filter condition.
 */
package com.renvato.telvavex.match.filter.rule;

import com.renvato.telvavex.match.entity.TicketInfo;

/**
 * 过滤规则
 */
public interface FilterRule {
    boolean filter(TicketInfo ticketInfo);
}
