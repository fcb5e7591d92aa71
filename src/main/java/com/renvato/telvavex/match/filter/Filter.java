/*
 * Contract for one filter category: its display name, its multi-select items, the selected values,
 * an all-selected check and a FilterRule built from the current selection.
 */
package com.renvato.telvavex.match.filter;

import com.renvato.telvavex.match.filter.rule.FilterRule;

import java.util.List;

/**
 * 比赛筛选
 */
public interface Filter {

    String getName();
    List<MultiSelectItem> getData();
    FilterRule getFilterRule();
    List<String> getSelectValue();
    boolean isSelectAll();
}
