/*
 * Plain JUnit tests of the match filter rules, run on TicketInfo objects from ticket. Each object
 * holds one Match with a league, had and hhad home prices, single and hot flags and a forecast
 * result. A rule's filter returns whether a ticket is kept. The tests cover the league rule, the
 * odds band rule, the type rule that FilterType builds and the recommend rule.
 */
package com.renvato.telvavex.match.filter.rule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.Odds;
import com.renvato.telvavex.match.entity.OddsData;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.filter.FilterType;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The match filter's rules on their own inputs. */
public class FilterRuleTest {

    private static TicketInfo ticket(String league, float had, float hhad, int single, int hot, String forecast) {
        Match match = new Match();
        match.leagueName = league;
        match.odds = new Odds();
        match.odds.had = new OddsData();
        match.odds.had.h = had;
        match.odds.hhad = new OddsData();
        match.odds.hhad.h = hhad;
        match.single = single;
        match.hot = hot;
        match.forecastResult = forecast;
        TicketInfo ticket = new TicketInfo();
        // The ticket wraps a single-element match list holding the built match.
        ticket.matchList = Collections.singletonList(match);
        return ticket;
    }

    @Test
    public void leagueRuleKeepsOnlyTheSelectedLeagues() {
        FilterRule rule = new FilterRuleLeagueName(List.of("英超", "法甲"));
        assertTrue(rule.filter(ticket("英超", 2.1f, 3.6f, 0, 0, "")));
        assertFalse(rule.filter(ticket("德甲", 2.1f, 3.6f, 0, 0, "")));
        // An empty league list keeps nothing.
        assertFalse(new FilterRuleLeagueName(List.of()).filter(ticket("英超", 2.1f, 3.6f, 0, 0, "")));
    }

    /** Bands are oddsRange indexes (lower, upper]; an empty band list leaves that play open. */
    @Test
    public void oddsRuleKeepsMatchesInsideTheSelectedBands() {
        // Band 3 on had with no hhad bands; 2.40 is kept and 1.90 rejected, so band 3 is (1.90,
        // 2.40].
        FilterRule hadBand = new FilterRuleOdds(List.of(3), List.of());
        assertTrue(hadBand.filter(ticket("英超", 2.10f, 3.60f, 0, 0, "")));
        assertTrue("upper bound inside", hadBand.filter(ticket("英超", 2.40f, 3.60f, 0, 0, "")));
        assertFalse("lower bound outside", hadBand.filter(ticket("英超", 1.90f, 3.60f, 0, 0, "")));

        // With hhad bands 0 and 1 as well, both prices must fit: hhad 1.50 passes, while 3.60
        // fails.
        FilterRule both = new FilterRuleOdds(List.of(3), List.of(0, 1));
        assertTrue(both.filter(ticket("英超", 2.10f, 1.50f, 0, 0, "")));
        assertFalse(both.filter(ticket("英超", 2.10f, 3.60f, 0, 0, "")));
    }

    @Test
    public void typeRulePassesAMatchOfAnyTickedType() {
        FilterType type = new FilterType();
        // With every type ticked, FilterType returns FilterAll.
        assertTrue(type.getFilterRule() instanceof com.renvato.telvavex.match.filter.FilterAll);

        // Unticking the third type leaves a rule that passes a match with single or hot set and
        // rejects one with only a forecast result.
        type.getData().get(2).isSelect = false;
        FilterRule singleOrRemind = type.getFilterRule();
        assertTrue(singleOrRemind.filter(ticket("英超", 2.1f, 3.6f, 1, 0, "h")));
        assertTrue(singleOrRemind.filter(ticket("英超", 2.1f, 3.6f, 0, 1, "h")));
        assertFalse("only recommended", singleOrRemind.filter(ticket("英超", 2.1f, 3.6f, 0, 0, "h")));

        type.getData().get(0).isSelect = false;
        type.getData().get(1).isSelect = false;
        // With no type ticked, even a match with every flag set fails.
        assertFalse("nothing ticked passes nothing", type.getFilterRule().filter(ticket("英超", 2.1f, 3.6f, 1, 1, "h")));
        // The recommend rule passes a match forecast as h,d and rejects one with an empty
        // forecast.
        assertTrue(new FilterRuleRecommend().filter(ticket("英超", 2.1f, 3.6f, 0, 0, "h,d")));
        assertFalse(new FilterRuleRecommend().filter(ticket("英超", 2.1f, 3.6f, 0, 0, "")));
    }
}
