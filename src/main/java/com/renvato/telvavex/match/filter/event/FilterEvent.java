/*
 * Carries a filter type code, a source type and a list of Filter objects, all set once in the
 * constructor and read through getters.
 */
package com.renvato.telvavex.match.filter.event;

import com.renvato.telvavex.match.filter.Filter;

import java.util.List;

/**
 * 设置筛选事件
 */
public class FilterEvent {
    int type;
    /**
     * The -1 default never survives, because the only constructor always assigns sourceType.
     */
    int sourceType = -1;
    List<Filter> filters;

    public FilterEvent(int type, int sourceType, List<Filter> filters){
        this.type = type;
        this.filters = filters;
        this.sourceType = sourceType;
    }

    public int getType() {
        return type;
    }

    public int getSource_type(){
        return this.sourceType;
    }

    public List<Filter> getFilters() {
        return filters;
    }
}
