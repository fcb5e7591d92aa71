package com.renvato.telvavex.review.data;

import com.renvato.telvavex.model.Result;

import java.util.List;

/**
 * One day's review data: the board of records and the day's matches.
 */
public class ReviewDataEntity extends Result {
    private Data result;

    public Data getResult() {
        return result;
    }

    public static class Data extends com.renvato.telvavex.framework.Entity {
        private Board board;
        private List<Match.Entity> match;

        public Board getBoard() {
            return board;
        }

        public List<Match.Entity> getMatch() {
            return match;
        }
    }
}
