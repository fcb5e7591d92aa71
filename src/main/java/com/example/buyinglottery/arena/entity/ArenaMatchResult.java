/*
 * Models the arena match-list response and builds it from raw JSON. transform walks msg.datas and
 * turns each element into a DataGroup. A group's matches come from every entry of every object in
 * its matchs array; they are sorted by id, and the group is dated by its day field. Only the group
 * list is filled in; date, lastMatchDate, matchList and the navigation strings stay null on the
 * returned object.
 */
package com.example.buyinglottery.arena.entity;

import com.alibaba.fastjson.JSON;
import com.renvato.telvavex.model.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ArenaMatchResult extends Result {

    @SerializedName("result")
    public Data data;
    public Date date;
    public String previous_date;
    public String action;
    public String next_date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ArenaMatchResult.Data getData() {

        return data;
    }

    public void setData(ArenaMatchResult.Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName(value = "last_match_date")
        public String lastMatchDate;

        public List<DataGroup> mDataGroups;
        @SerializedName(value = "match")
        public List<ArenaMatch> matchList;


        /**
         * Falls back to the current time when lastMatchDate is null or not in yyyy-MM-dd form.
         */
        public Date getLatestDate() {
            //最大日期
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date latestDate;
            try {
                latestDate = lastMatchDate == null ? new Date() : format.parse(lastMatchDate);
            } catch (ParseException e) {
                e.printStackTrace();
                latestDate = new Date();
            }
            return latestDate;

        }


        public void setDataGroups(List<DataGroup> dataGroups) {
            mDataGroups = dataGroups;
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
     * 数据转换逻辑
     *
     * @param result 原始数据
     */
    public static ArenaMatchResult transform(JsonObject result) {

        List<Data.DataGroup> dataGroups = new ArrayList<>();

        Iterator<JsonElement> iterator1 = result.getAsJsonObject("msg").getAsJsonArray("datas").iterator();
        while (iterator1.hasNext()) {
            JsonElement el = iterator1.next();

            Data.DataGroup group = new Data.DataGroup();
            List<ArenaMatch> list = new ArrayList<>();

            // Gson's toString keeps the JSON quotes; fastjson parsing it as a String yields the
            // bare value, which becomes the matchType for every match in this group.
            String type = JSON.parseObject(el.getAsJsonObject().get("num").toString(), String.class);

            Iterator<JsonElement> iterator2 = el.getAsJsonObject().getAsJsonArray("matchs").iterator();
            while (iterator2.hasNext()) {
                // Each property of a match object is one match: its name and value go together to
                // ArenaMatch.transform.
                Iterator<Map.Entry<String, JsonElement>> iterator3 = iterator2.next().getAsJsonObject().entrySet().iterator();

                while (iterator3.hasNext()) {
                    list.add(ArenaMatch.transform(type, iterator3.next()));
                }
            }

            // Orders this group's matches by the natural order of the inherited id field.
            Collections.sort(list, (o1, o2) -> o1.id.compareTo(o2.id));

            group.setMatchList(list);

            // On a malformed day the stack trace is printed, and the group is still added with a
            // null day.
            try {
                String day = JSON.parseObject(el.getAsJsonObject().get("day").toString(), String.class);
                group.setDay(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dataGroups.add(group);
        }

        // A fresh wrapper is built, so nothing from the incoming JSON except the groups reaches
        // it.
        Data data = new Data();
        data.setDataGroups(dataGroups);

        ArenaMatchResult result1 = new ArenaMatchResult();
        result1.setData(data);

        return result1;
    }

}
