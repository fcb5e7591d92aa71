/*
 * Algorithm filter. Six fixed algorithm names become MultiSelectItems, all selected at
 * construction. getFilterRule returns a FilterAll when every item is selected, and otherwise a
 * FilterRuleAlgorithm built from the joined names of the selected items. getSelectValue and
 * isSelectAll read the same isSelect flags, so all three stay consistent with whatever callers
 * toggled.
 */
package com.renvato.telvavex.match.filter;

import com.renvato.telvavex.match.filter.rule.FilterRule;
import com.renvato.telvavex.match.filter.rule.FilterRuleAlgorithm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 大数据算法筛选
 */
public class FilterAlgorithm implements Filter {

    /**
     * This order sets the item order in data and the order of names in the joined rule string.
     */
    List<String> algorithmNames = Arrays.asList("黄金赔率","状态算法","裁判算法","高赔算法","初盘算法","环境算法");
    /**
     * getData returns this same list, so callers toggle isSelect on its items, and the other
     * methods read those toggles.
     */
    private List<MultiSelectItem> data = new ArrayList<>();

    public FilterAlgorithm(){
        for (int i=0;i<algorithmNames.size();i++){
            data.add(new MultiSelectItem(algorithmNames.get(i),true));
        }
    }

    @Override
    public String getName() {
        return "大数据算法";
    }

    @Override
    public List<MultiSelectItem> getData() {
        return data;
    }

    @Override
    public FilterRule getFilterRule() {
        // Same check as isSelectAll, repeated inline.
        boolean isAllSelect = true;
        for (int i=0;i<data.size();i++){
            if (!data.get(i).isSelect){
                isAllSelect = false;
                break;
            }
        }
        if (isAllSelect){
            return new FilterAll();
        }else {
            // Names are joined with no separator, so selecting the first two gives "黄金赔率状态算法", and
            // selecting none gives an empty string.
            StringBuilder select = new StringBuilder();
            for (int i=0;i<data.size();i++){
                if (data.get(i).isSelect){
                    select.append(data.get(i).name);
                }
            }
            return new FilterRuleAlgorithm(select.toString());
        }
    }

    @Override
    public List<String> getSelectValue() {
        List<String> result = new ArrayList<>();
        for (int i=0;i<data.size();i++){
            if (data.get(i).isSelect){
                result.add(data.get(i).name);
            }
        }
        return result;
    }

    @Override
    public boolean isSelectAll() {
        for (int i=0;i<data.size();i++){
            if (!data.get(i).isSelect){
                return false;
            }
        }
        return true;
    }
}
