/*
 * Odds filter holding two parallel selection lists, one for no-handicap and one for handicap odds,
 * which setData must supply before any method that reads them. getFilterRule turns the selection
 * into a FilterRuleOdds of selected positions, or a FilterAll when everything is selected;
 * getSelectOddsValue gives the selected names instead. getData and getSelectValue return null.
 */
package com.renvato.telvavex.match.filter;

import com.renvato.telvavex.match.filter.rule.FilterRuleOdds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterOdds implements com.renvato.telvavex.match.filter.Filter{
    private List<MultiSelectItem> hhadOddsItemList ;
    private List<MultiSelectItem> hadOddsItemList ;


    /**
     * @param hadOddsItemList
     * 无让球赔率
     * @param hhadOddsItemList
     * 让球赔率
     */
    public void setData(List<MultiSelectItem> hadOddsItemList ,List<MultiSelectItem> hhadOddsItemList ){
        this.hadOddsItemList = hadOddsItemList ;
        this.hhadOddsItemList = hhadOddsItemList ;
    }


    @Override
    public String getName() {
        return "奖金";
    }

    @Override
    public List<MultiSelectItem> getData() {
        return null;
    }

    @Override
    public com.renvato.telvavex.match.filter.rule.FilterRule getFilterRule() {
        List<Integer> hadOddsSelectIndex =  new ArrayList<>();
        List<Integer>hhadOddsSelectIndex = new ArrayList<>();
        // When every position is selected in both lists, FilterAll is returned and the index lists
        // stay unused.
        if(isSelectAll()){
            return new FilterAll();
        }
        // Both lists are indexed by positions of hadOddsItemList, so hhadOddsItemList needs at
        // least as many items; had [on, off, on] and hhad [on, on, off] give indices [0, 2] and
        // [0, 1].
        for (int i = 0; i < hadOddsItemList.size(); i++) {
            if (hadOddsItemList.get(i).isSelect) {
                hadOddsSelectIndex.add(i);
            }
            if(hhadOddsItemList.get(i).isSelect){
                hhadOddsSelectIndex.add(i);
            }
        }
        com.renvato.telvavex.match.filter.rule.FilterRuleOdds filterRuleHadOdds = new FilterRuleOdds(hadOddsSelectIndex,hhadOddsSelectIndex) ;
        return filterRuleHadOdds;
    }

    @Override
    public List<String> getSelectValue() {
        return null;
    }

    @Override
    public boolean isSelectAll() {
        boolean selectAll = true;
        for (int i = 0; i < hadOddsItemList.size(); i++) {
            // A position counts only when selected in both lists; empty lists give true.
            if (!(hadOddsItemList.get(i).isSelect && hhadOddsItemList.get(i).isSelect)) {
                selectAll = false;
                break;
            }
        }
        return selectAll;
    }

    /**
     *
     * @return
     * 获取交互value
     */
    public List<List<String>> getSelectOddsValue() {
        List<String>  hadOddsSelectList = new ArrayList<>();
        List<String>  hhadOddsSelectList = new ArrayList<>();

        for (int i = 0; i < hadOddsItemList.size(); i++){
            if (hadOddsItemList.get(i).isSelect) {
                hadOddsSelectList.add(hadOddsItemList.get(i).name);
            }
            if (hhadOddsItemList.get(i).isSelect) {
                hhadOddsSelectList.add(hhadOddsItemList.get(i).name);
            }
        }
        // Element 0 holds the no-handicap names, element 1 the handicap names.
        return Arrays.asList(hadOddsSelectList,hhadOddsSelectList);
    }
}
