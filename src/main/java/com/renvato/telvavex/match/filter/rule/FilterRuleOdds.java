/*
 * Tests a ticket's match against two lists of chosen range indexes, one for the had index and one
 * for the hhad index. An empty list puts no limit on its index, and the ticket passes only when
 * both checks hold.
 */
package com.renvato.telvavex.match.filter.rule;

import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.List;

/**
 * 根据默认的档位，看match是否包含在里边
 */
public class FilterRuleOdds implements FilterRule {
    List<Integer> hadRangeIndexes;
    List<Integer> hhadRangeIndexes;

    public FilterRuleOdds(List<Integer> hadRangeIndexes, List<Integer> hhadRangeIndexes){
        this.hadRangeIndexes = hadRangeIndexes;
        this.hhadRangeIndexes = hhadRangeIndexes;
    }
    @Override
    public boolean filter(TicketInfo ticketInfo) {
        Match match = ticketInfo.getMatch();
        boolean hadRangeIndexesContains = false;
        if(match.getHadRangeIndex() == -1 || hadRangeIndexes.isEmpty()){
            hadRangeIndexesContains = false;
        }else{
            hadRangeIndexesContains = hadRangeIndexes.contains(match.getHadRangeIndex());
        }

        boolean hhadRangeIndexesContains = false;
        if(match.getHhadRangeIndex() == -1 || hhadRangeIndexes.isEmpty()){
            hhadRangeIndexesContains = false;
        }else{
            hhadRangeIndexesContains = hhadRangeIndexes.contains(match.getHhadRangeIndex());
        }

        // An empty list accepts any index; otherwise the match's index must be in the list.
        // Example: with had [0, 2] and hhad [], a match with had index 2 passes, while one with
        // had index -1 fails because -1 is not in the list.
        return (hadRangeIndexes.contains(match.getHadRangeIndex()) || hadRangeIndexes.isEmpty()) &&
                (hhadRangeIndexes.contains(match.getHhadRangeIndex()) || hhadRangeIndexes.isEmpty());
    }
}
