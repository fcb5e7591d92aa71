/*
 * Maps two lists of future matches. The JSON "result" object holds arrays under the keys "h" and
 * "a", which land in Data.home and Data.away as FutureMatch lists. Each FutureMatch binds
 * snake_case keys to camelCase fields: ids and dateDiff are boxed Integers, and names, times,
 * dates and flags are strings. No field is validated or converted after deserialization.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamFutureMatchResult extends Result {

    @SerializedName("result")
    public Data data;

    /**
     * Data and FutureMatch are non-static inner classes, so each instance belongs to an enclosing
     * TeamFutureMatchResult.
     */
    public class Data extends Model {

        @SerializedName("h")
        public List<FutureMatch> home;

        @SerializedName("a")
        public List<FutureMatch> away;

    }

    public class FutureMatch extends Model{

        @SerializedName("gameweek")
        public String gameweek;

        @SerializedName("g_id_dc")
        public Integer gIdDc;

        @SerializedName("time_cn")
        public String timeCn;

        @SerializedName("a_id_dc")
        public Integer aIdDc;

        @SerializedName("h_cn")
        public String hCn;

        @SerializedName("a_cn")
        public String aCn;

        @SerializedName("h_cn_abbr")
        public String hCnAbbr;

        @SerializedName("a_cn_abbr")
        public String aCnAbbr;

        @SerializedName("l_cn_abbr")
        public String lCnAbbr;

        /**
         * "final" is a Java keyword, so the field is named _final and the annotation keeps the
         * JSON key.
         */
        @SerializedName("final")
        public String _final;

        @SerializedName("l_id_dc")
        public Integer lIdDc;

        @SerializedName("team_rs")
        public String teamRs;

        @SerializedName("h_id_dc")
        public Integer hIdDc;

        @SerializedName("flag_reverse")
        public String flagReverse;

        public String half;

        @SerializedName("date_cn")
        public String dateCn;

        @SerializedName("r_id_dc")
        public Integer rIdDc;

        @SerializedName("date_diff")
        public Integer dateDiff;

        @SerializedName("bind_data_id")
        public Integer bindDataId;

        /**
         * matchId, sportteryMatchid, bindDataId and tId arrive as independent fields, and nothing
         * here links or checks them against each other.
         */
        @SerializedName("match_id")
        public Integer matchId;


        @SerializedName("l_color")
        public String lColor;

        @SerializedName("sporttery_matchid")
        public Integer sportteryMatchid;

        @SerializedName("s_id_dc")
        public Integer sIdDc;

        @SerializedName("l_cn")
        public String lCn;

        @SerializedName("t_id")
        public Integer tId;
    }

}
