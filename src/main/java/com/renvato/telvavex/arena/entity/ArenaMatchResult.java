/*
 * Models a match-list response and builds one from raw JSON. transform walks msg.datas, turns each
 * day entry into a DataGroup of ArenaMatch objects sorted by id, and wraps the groups in a Data
 * inside a new result; it sets nothing else on that result. The annotated fields map the
 * response's result, match and last_match_date keys for Gson.
 */
package com.renvato.telvavex.arena.entity;

import com.alibaba.fastjson.JSON;
import com.renvato.telvavex.model.Result;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ArenaMatchResult extends Result {
    public String action;
    public Date date;
    public String previous_date;
    public String next_date;
    @SerializedName("result")
    public Data data;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("last_match_date")
        public String lastMatchDate;

        @SerializedName("match")
        public List<ArenaMatch> matchList;

        /**
         * Falls back to the current time if lastMatchDate is null or the "yyyy-MM-dd" parse fails.
         */
        public Date getLatestDate() {
            Date date = null;
            try {
                // A parsed value is midnight of that day in the default time zone, while the
                // fallback keeps the current time of day.
                date = lastMatchDate == null ? new Date() : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(lastMatchDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = new Date();
            }
            return date;
        }


        /**
         * Not annotated, so Gson would match it under its own field name; transform fills it
         * through setDataGroups.
         */
        public List<DataGroup> mDataGroups;

        public void setDataGroups(List<DataGroup> DataGroups) {
            this.mDataGroups = DataGroups;
        }

        public List<DataGroup> getDataGroups() {
            return mDataGroups;
        }

        public static class DataGroup {
            Date day;
            List<ArenaMatch> matchList;

            public Date getDay() {
                return day;
            }

            public void setDay(Date day) {
                this.day = day;
            }

            public List<ArenaMatch> getMatchList() {
                return matchList;
            }

            public void setMatchList(List<ArenaMatch> matchList) {
                this.matchList = matchList;
            }
        }
    }

    /**
     * Expects data.msg.datas to be an array whose elements each carry num, day and a matchs array
     * of objects; a missing key leads to an exception rather than a skipped entry.
     */
    public static ArenaMatchResult transform(JsonObject data) {
        List<Data.DataGroup> DataGroups = new ArrayList<>();
        JsonArray matchs = data.getAsJsonObject("msg").getAsJsonArray("datas");
        for (JsonElement match : matchs) {
            Data.DataGroup item = new Data.DataGroup();
            List<ArenaMatch> list = new ArrayList<>();

            // A JSON string's toString keeps its quotes; parsing it as a String yields the bare
            // text. That value is passed to every match in the group.
            String day = JSON.parseObject(match.getAsJsonObject().get("num").toString(), String.class);
            JsonArray games = match.getAsJsonObject().getAsJsonArray("matchs");
            for (JsonElement game : games) {
                // Each property of a game object becomes its own ArenaMatch.
                for (Map.Entry<String, JsonElement> entry : game.getAsJsonObject().entrySet()) {
                    list.add(ArenaMatch.transform(day, entry));
                }
            }
            // Orders each day's matches by id; a null id throws.
            Collections.sort(list, (o1, o2) -> (o1.id).compareTo(o2.id));


            item.setMatchList(list);


            try {
                String date = JSON.parseObject(match.getAsJsonObject().get("day").toString(), String.class);
                // On a parse failure the stack trace is printed and day stays null, but the group
                // is still added.
                item.setDay(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            DataGroups.add(item);
        }

        Data d = new Data();
        d.setDataGroups(DataGroups);

        ArenaMatchResult result = new ArenaMatchResult();
        result.setData(d);

        return result;
    }


}
