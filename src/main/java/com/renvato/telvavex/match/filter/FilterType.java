/*
 * Offers three fixed type options, all selected at first, and turns the current selection into a
 * match filter rule by list position.
 */
package com.renvato.telvavex.match.filter;

import com.renvato.telvavex.match.filter.rule.FilterRule;
import com.renvato.telvavex.match.filter.rule.FilterRuleHasRemind;
import com.renvato.telvavex.match.filter.rule.FilterRuleMulti;
import com.renvato.telvavex.match.filter.rule.FilterRuleRecommend;
import com.renvato.telvavex.match.filter.rule.FilterRuleSingleFix;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型筛选项
 */
public class FilterType implements Filter {

    /**
     * Positions matter: getFilterRule() and isSelectAll() read indexes 0, 1 and 2 as these three
     * options in this order.
     */
    List<MultiSelectItem> items = new ArrayList<MultiSelectItem>() {{
        add(new MultiSelectItem("单固", true));
        add(new MultiSelectItem("提点", true));
        add(new MultiSelectItem("推荐", true));
    }};

    @Override
    public String getName() {
        return "全部";
    }// 默认是全选状态

    @Override
    public List<MultiSelectItem> getData() {
        return items;
    }

    @Override
    public FilterRule getFilterRule() {
        // Each selected option adds its rule to a combined rule; with none selected, the combined
        // rule holds no sub-rules.
        FilterRuleMulti rule = new FilterRuleMulti();
        if (items.get(0).isSelect) {// 单固
            rule.addFilterRule(new FilterRuleSingleFix());
        }
        if (items.get(1).isSelect) {// 提点
            rule.addFilterRule(new FilterRuleHasRemind());
        }
        if (items.get(2).isSelect) {// 推荐
            rule.addFilterRule(new FilterRuleRecommend());
        }
        // With all three selected, a FilterAll is returned in place of the combined rule.
        return items.get(0).isSelect && items.get(1).isSelect && items.get(2).isSelect ? new FilterAll() : rule;
    }

    @Override
    public List<String> getSelectValue() {
        // Names are collected in list order, e.g. with only the second option cleared the result
        // holds the first and third names.
        List<String> value = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect) {
                value.add(items.get(i).name);
            }
        }
        return value;
    }

    @Override
    public boolean isSelectAll() {
        return items.get(0).isSelect && items.get(1).isSelect && items.get(2).isSelect;
    }
}
