/*
 * Maps a ranking-style response in which the JSON "result" array becomes a list of Score rows.
 * Each row has overall counters (win, draw, lose, goal, losegoal, score, rank, count) plus h_- and
 * a_-prefixed variants, bound through @SerializedName to snake_case keys. Nothing here computes or
 * cross-checks these values. For example, gd is delivered as is and is not derived from goal minus
 * losegoal.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreBoardResult extends Result {

    @SerializedName("result")
    public List<Score> data;

    public class Score extends Model{

        /**
         * All counters are boxed Integers, so a missing key stays null, and arithmetic or unboxing
         * needs a null check first.
         */
        @SerializedName("h_draw")
        public Integer hDraw;

        public Integer gd;

        /**
         * The JSON key "tid" lands in teamId.
         */
        @SerializedName("tid")
        public Integer teamId;

        @SerializedName("h_losegoal")
        public Integer hLosegoal;

        @SerializedName("a_losegoal")
        public Integer aLosegoal;

        @SerializedName("h_count")
        public Integer hCount;

        /**
         * deadline, cn, cnAbbr, isHa and lCn are strings passed through unparsed.
         */
        public String deadline;

        @SerializedName("h_score")
        public Integer hScore;

        @SerializedName("a_win")
        public Integer aWin;

        @SerializedName("a_draw")
        public Integer aDraw;

        public String cn;

        @SerializedName("h_lose")
        public Integer hLose;

        @SerializedName("a_lose")
        public Integer aLose;

        @SerializedName("a_goal")
        public Integer aGoal;

        public Integer score;

        @SerializedName("h_win")
        public Integer hWin;

        @SerializedName("a_rank")
        public Integer aRank;

        public Integer rank;

        @SerializedName("cn_abbr")
        public String cnAbbr;

        @SerializedName("a_score")
        public Integer aScore;

        public Integer win;

        public Integer draw;

        public Integer count;

        public Integer lose;

        public Integer losegoal;

        @SerializedName("h_goal")
        public Integer hGoal;

        @SerializedName("is_ha")
        public String isHa;

        @SerializedName("h_rank")
        public Integer hRank;

        public Integer goal;

        @SerializedName("a_count")
        public Integer aCount;

        @SerializedName("l_cn")
        public String lCn;

    }

}
