/*
 * Parses a "result" object holding a Header and the game_detail list; GameDetail uses the nested
 * Ticket and Choice classes here for its legs.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetailResult extends Result {
    @SerializedName("result")
    public Data data;

    public class Data extends Model {

        @SerializedName("game_detail")
        public List<GameDetail> gameDetailList;
        public Header header;

    }


    public class Ticket extends Model {
        @SerializedName("data_id")
        public int dataId;

        public String title;
        public Choice choice;
    }

    public class Choice extends Model {
        @SerializedName("a")
        public double a = 0;

        @SerializedName("h_a")
        public double h_a = 0;

        @SerializedName("d")
        public double d = 0;

        @SerializedName("h_d")
        public double h_d = 0;

        @SerializedName("h")
        public double h = 0;

        @SerializedName("h_h")
        public double h_h = 0;

        /**
         * Checks a, d, h, h_a, h_d, h_h in that order and labels the first nonzero one with its
         * value, so a=0 and d=3.1 give "平3.1"; when all six are zero, their default, the result is
         * "".
         */
        public String getContent() {
            return a != 0 ? "负" + a : d != 0 ? "平" + d : h != 0 ? "胜" + h :
                    h_a != 0 ? "让球负" + h_a : h_d != 0 ? "让球平" + h_d : h_h != 0 ? "让球胜" + h_h :
                            "";
        }
    }
}
