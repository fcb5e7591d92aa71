/*
 * Holds one match detail response as plain nested objects: a top-level int code and a
 * ResultEntity, which carries the match's own fields and an OddsEntity. Every class here only
 * stores values through getters and setters, with no checks and no derived values, and each one
 * extends Entity. OddsEntity defines no odds types of its own and reuses four classes nested in
 * BasketballMatch, so its shape follows that class.
 */
package com.telvavex.basketballmodule.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

public class MatchDetail extends Entity {

    /**
     * Being a primitive int, code reads as 0 when it was never set, and nothing in this class
     * checks its value.
     */
    private int code;
    /**
     * Stays null until set, so callers of getResult must handle null before reading any match
     * field.
     */
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without a MatchDetail instance and holds no
     * reference back to one.
     */
    public static class ResultEntity extends Entity {

        /**
         * Most fields are kept as String and returned exactly as stored, with no parsing or
         * trimming; a caller that needs a number has to convert the text and handle null or bad
         * input itself.
         */
        private String h_cn_abbr;
        private String num;
        private String a_ot;
        private String date;
        private String h_s1;
        private String h_s2;
        private String h_s3;
        private String h_s4;
        private String last_updated;
        private String a_s4;
        private String a_s3;
        private String a_s2;
        private String a_s1;
        /**
         * The int fields h_id, id, a_id and is_opened read as 0 when never set, so 0 cannot be
         * told apart from a missing value.
         */
        private int h_id;
        private String created_time;
        private int id;
        private String time;
        private String l_cn_abbr;
        private String h_final;
        /**
         * This String result is a separate field from MatchDetail's ResultEntity result, despite
         * the same name; the two getResult methods return different types.
         */
        private String result;
        private String a_final;
        /**
         * Declared long while id is int, so it can hold values beyond the int range; it is also
         * stored apart from OddsEntity's data_id, and nothing here keeps the two equal.
         */
        private long data_id;
        private String h_ot;
        private int a_id;
        private String h_cn;
        /**
         * Null until set, in which case none of the four odds objects can be reached through this
         * entity.
         */
        private OddsEntity odds;
        private String l_cn;
        private int is_opened;
        private String a_cn;
        private String a_cn_abbr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getH_ot() {
            return h_ot;
        }

        public void setH_ot(String h_ot) {
            this.h_ot = h_ot;
        }

        public String getA_ot() {
            return a_ot;
        }

        public void setA_ot(String a_ot) {
            this.a_ot = a_ot;
        }

        public long getData_id() {
            return data_id;
        }

        public void setData_id(long data_id) {
            this.data_id = data_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getL_cn() {
            return l_cn;
        }

        public void setL_cn(String l_cn) {
            this.l_cn = l_cn;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public void setL_cn_abbr(String l_cn_abbr) {
            this.l_cn_abbr = l_cn_abbr;
        }

        public String getH_cn() {
            return h_cn;
        }

        public void setH_cn(String h_cn) {
            this.h_cn = h_cn;
        }

        public String getH_cn_abbr() {
            return h_cn_abbr;
        }

        public void setH_cn_abbr(String h_cn_abbr) {
            this.h_cn_abbr = h_cn_abbr;
        }

        public String getA_cn() {
            return a_cn;
        }

        public void setA_cn(String a_cn) {
            this.a_cn = a_cn;
        }

        public String getA_cn_abbr() {
            return a_cn_abbr;
        }

        public void setA_cn_abbr(String a_cn_abbr) {
            this.a_cn_abbr = a_cn_abbr;
        }

        public String getH_s1() {
            return h_s1;
        }

        public void setH_s1(String h_s1) {
            this.h_s1 = h_s1;
        }

        public String getH_s2() {
            return h_s2;
        }

        public void setH_s2(String h_s2) {
            this.h_s2 = h_s2;
        }

        public String getH_s3() {
            return h_s3;
        }

        public void setH_s3(String h_s3) {
            this.h_s3 = h_s3;
        }

        public String getH_s4() {
            return h_s4;
        }

        public void setH_s4(String h_s4) {
            this.h_s4 = h_s4;
        }

        public String getA_s1() {
            return a_s1;
        }

        public void setA_s1(String a_s1) {
            this.a_s1 = a_s1;
        }

        public String getA_s2() {
            return a_s2;
        }

        public void setA_s2(String a_s2) {
            this.a_s2 = a_s2;
        }

        public String getA_s3() {
            return a_s3;
        }

        public void setA_s3(String a_s3) {
            this.a_s3 = a_s3;
        }

        public String getA_s4() {
            return a_s4;
        }

        public void setA_s4(String a_s4) {
            this.a_s4 = a_s4;
        }

        public String getH_final() {
            return h_final;
        }

        public void setH_final(String h_final) {
            this.h_final = h_final;
        }

        public String getA_final() {
            return a_final;
        }

        public void setA_final(String a_final) {
            this.a_final = a_final;
        }

        public int getH_id() {
            return h_id;
        }

        public void setH_id(int h_id) {
            this.h_id = h_id;
        }

        public int getA_id() {
            return a_id;
        }

        public void setA_id(int a_id) {
            this.a_id = a_id;
        }

        /**
         * Returns the String field, not the outer ResultEntity;
         * MatchDetail.getResult().getResult() reaches this value.
         */
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getIs_opened() {
            return is_opened;
        }

        public void setIs_opened(int is_opened) {
            this.is_opened = is_opened;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getLast_updated() {
            return last_updated;
        }

        public void setLast_updated(String last_updated) {
            this.last_updated = last_updated;
        }

        /**
         * May return null, so check it before calling getHad, getHhad, getBs_score or getWin_loss.
         */
        public OddsEntity getOdds() {
            return odds;
        }

        public void setOdds(OddsEntity odds) {
            this.odds = odds;
        }

        /**
         * Groups four odds objects whose types live in BasketballMatch, so a change to those
         * nested classes changes what this entity holds.
         */
        public static class OddsEntity extends Entity{

            /**
             * Its own copy of data_id, set and read independently of ResultEntity.data_id.
             */
            private long data_id;
            /**
             * Each of the four odds references is set on its own and may be null while the others
             * are set.
             */
            private BasketballMatch.HadEntity had;
            private BasketballMatch.BsScoreEntity bs_score;
            private BasketballMatch.HhadEntity hhad;
            private BasketballMatch.WinLossEntity win_loss;

            public long getData_id() {
                return data_id;
            }

            public void setData_id(long data_id) {
                this.data_id = data_id;
            }

            /**
             * Returns the stored reference itself, so changes a caller makes to the returned
             * object show up in this entity too.
             */
            public BasketballMatch.HadEntity getHad() {
                return had;
            }

            public void setHad(BasketballMatch.HadEntity had) {
                this.had = had;
            }

            public BasketballMatch.HhadEntity getHhad() {
                return hhad;
            }

            public void setHhad(BasketballMatch.HhadEntity hhad) {
                this.hhad = hhad;
            }

            public BasketballMatch.BsScoreEntity getBs_score() {
                return bs_score;
            }

            public void setBs_score(BasketballMatch.BsScoreEntity bs_score) {
                this.bs_score = bs_score;
            }

            public BasketballMatch.WinLossEntity getWin_loss() {
                return win_loss;
            }

            public void setWin_loss(BasketballMatch.WinLossEntity win_loss) {
                this.win_loss = win_loss;
            }
        }
    }
}
