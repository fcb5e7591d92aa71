package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchResult extends Result {

    /**
     * The JSON key "result" fills this object, not a field named result.
     */
    @SerializedName("result")
    public Data data;
    public Date date;
    public String action;
    public String previous_date;
    public String next_date;

    public class Data{
        @SerializedName("last_match_date")
        public String lastMatchDate;

        @SerializedName("match")
        public List<TicketInfo> matchList;

        /**
         * Parses lastMatchDate as yyyy-MM-dd, e.g. "2018-05-20" gives midnight of that day. If a
         * ParseException occurs or lastMatchDate is null, the current time is used instead.
         */
        public Date getLatestDate(){
            Date date;
            try {
                date = lastMatchDate == null ? new Date() : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(lastMatchDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = new Date();
            }
            return date;
        }

    }

}
