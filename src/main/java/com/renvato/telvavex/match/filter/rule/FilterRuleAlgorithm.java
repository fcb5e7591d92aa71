/*
 * Passes a ticket when its author, with the " (单)" suffix stripped, occurs inside the configured
 * authors string.
 */
package com.renvato.telvavex.match.filter.rule;

import android.text.TextUtils;

import com.renvato.telvavex.match.entity.TicketInfo;

/**
 * 过滤方案
 */
public class FilterRuleAlgorithm implements FilterRule {

    String authors;
    public FilterRuleAlgorithm(String authors){
        this.authors = authors;
    }
    @Override
    public boolean filter(TicketInfo ticketInfo) {
        // A null or empty author fails. contains is a substring search, so the author "ab" matches
        // the authors string "cab,de".
        return TextUtils.isEmpty(ticketInfo.author) ? false :
                this.authors.contains(ticketInfo.author.replace(" (单)", ""));
    }
}
