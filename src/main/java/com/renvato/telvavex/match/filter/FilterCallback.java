/*
 * Receives filter choices from the selection views: league names, a date, and paired minimum and
 * maximum odds lists.
 */
package com.renvato.telvavex.match.filter;

import java.util.Date;
import java.util.List;

/**
 * 筛选回调
 */

public interface FilterCallback {

    void filterLeagueName(List<String> leagueName);

    void filterDate(Date date);

    void filterOdds(List<Integer> minOdds,List<Integer> maxOdds);
}
