package com.renvato.telvavex.match.filter.rule;

import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个规则的组合：满足其中任意一个规则即通过。
 * Holds the rules of the types the user ticked (单固/提点/推荐), so a match passes when it is of any
 * ticked type. With no rule added nothing passes.
 */
public class FilterRuleMulti implements FilterRule {

    private final List<FilterRule> rules = new ArrayList<>();

    public FilterRuleMulti() {
    }

    public void addFilterRule(FilterRule rule) {
        rules.add(rule);
    }

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).filter(ticketInfo)) {
                return true;
            }
        }
        return false;
    }
}
