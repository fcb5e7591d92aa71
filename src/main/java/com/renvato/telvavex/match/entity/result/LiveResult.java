/*
 * Parses live match data, a nested list of Event lists plus a raw statistics element, and supplies
 * a fixed, ordered list of statistic keys with a Chinese label for each.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.Event;
import com.renvato.telvavex.model.Result;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LiveResult extends Result {
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throws. Every key here has
     * an entry in map. "yellow cards" uses a space rather than an underscore in both places, so
     * lookups must match it exactly.
     */
    public static final List<String> keys =
            Arrays.asList("shots_on_target",
                    "shots_off_target",
                    "shots_blocked",
                    "corners",
                    "free_kicks",
                    "offsides",
                    "yellow cards",
                    "fouls",
                    "dangerous_attacks",
                    "possession");
    public static final HashMap<String, String> map = new HashMap<String, String>() {
        {
            put("shots_on_target", "射正");
            put("shots_off_target", "射偏");
            put("shots_blocked", "被封堵");
            put("corners", "角球");
            put("free_kicks", "任意球");
            put("offsides", "越位");
            put("yellow cards", "黄牌");
            put("fouls", "犯规");
            put("dangerous_attacks", "有威胁攻势");
            put("possession", "控球率");
        }
    };
    @SerializedName("result")
    public Data data;

    public class Data extends Model {
        @SerializedName("event")
        public List<List<Event>> event;

        @SerializedName("statistics")
        public JsonElement statistics;
    }

    public class Stats {
        public int home;
        public int away;
    }
}
