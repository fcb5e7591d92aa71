/*
 * Holds a live-match snapshot response. The result list carries one ResultBean per entry, and each
 * ResultBean is a flat set of string fields that Gson fills from JSON keys. Under Gson's default
 * naming, the key for every field is its own name, except statusX, which is bound to the JSON key
 * "status". The getters and setters only read and write fields. Nothing here parses or converts
 * values, so numeric-looking data such as minute stays a string.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 比赛快照返回实体
 */

public class MatchLiveOverviewResult extends Result {

    /**
     * Stays null when the response has no "result" key, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field is a String, so a missing key leaves null and no numeric check is made on
     * scores, counts or odds.
     */
    public static class ResultBean extends Model {

        /**
         * Apart from statusX, each field name is its JSON key, so renaming a field silently stops
         * it being filled.
         */
        private String a_rc;
        private String crs_odds;
        private String fs_a;
        private String fs_h;
        private String h_rc;
        private String hafu_odds;
        private String hts_a;
        private String hts_h;
        private String m_id;
        private String match_period;
        /**
         * minute and minute_extra arrive as separate strings, and nothing in this class combines
         * or parses them.
         */
        private String minute;
        private String minute_extra;
        /**
         * The annotation value is what binds the JSON key "status". The Java name statusX only
         * affects the accessors.
         */
        @SerializedName("status")
        private String statusX;
        private String ttg_odds;

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getHafu_odds() {
            return hafu_odds;
        }

        public void setHafu_odds(String hafu_odds) {
            this.hafu_odds = hafu_odds;
        }

        public String getHts_a() {
            return hts_a;
        }

        public void setHts_a(String hts_a) {
            this.hts_a = hts_a;
        }

        public String getCrs_odds() {
            return crs_odds;
        }

        public void setCrs_odds(String crs_odds) {
            this.crs_odds = crs_odds;
        }

        public String getTtg_odds() {
            return ttg_odds;
        }

        public void setTtg_odds(String ttg_odds) {
            this.ttg_odds = ttg_odds;
        }

        public String getFs_a() {
            return fs_a;
        }

        public void setFs_a(String fs_a) {
            this.fs_a = fs_a;
        }

        public String getH_rc() {
            return h_rc;
        }

        public void setH_rc(String h_rc) {
            this.h_rc = h_rc;
        }

        public String getHts_h() {
            return hts_h;
        }

        public void setHts_h(String hts_h) {
            this.hts_h = hts_h;
        }

        public String getMatch_period() {
            return match_period;
        }

        public void setMatch_period(String match_period) {
            this.match_period = match_period;
        }

        public String getFs_h() {
            return fs_h;
        }

        public void setFs_h(String fs_h) {
            this.fs_h = fs_h;
        }

        public String getA_rc() {
            return a_rc;
        }

        public void setA_rc(String a_rc) {
            this.a_rc = a_rc;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public String getMinute_extra() {
            return minute_extra;
        }

        public void setMinute_extra(String minute_extra) {
            this.minute_extra = minute_extra;
        }
    }

}
