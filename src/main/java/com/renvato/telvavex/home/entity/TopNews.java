/*
 * Gson model of one featured news item: article id, a new flag, picture url, title, type, game id
 * and an optional match_info block. match_info nests rate, amount and flag fields plus a
 * ticket_info list whose entries hold ids, ranks, result keys, odds and a share url. Fields
 * without @SerializedName are read from keys spelled exactly like the Java field, so the nested
 * classes' snake_case names must match the JSON keys. Only isNew adds logic; everything else is a
 * plain holder or a getter and setter pair.
 */
package com.renvato.telvavex.home.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.Odds;
import com.renvato.telvavex.match.entity.Okooo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopNews extends Model {

    /**
     * 文章ID
     */
    @SerializedName("artid")
    public Integer artId;
    /**
     * 推荐1 不推荐 0
     */
    @SerializedName("is_new")
    public Integer isNewFlag;
    /**
     * 图片地址
     */
    @SerializedName("picurl")
    public String picUrl;
    /**
     * title and type have no annotation, so they map to the keys title and type.
     */
    public String title;
    /**
     * normal-正常新闻 plan-正常方案新闻
     */
    public String type;

    /**
     * Boxed like artId, so an absent gameid stays null.
     */
    @SerializedName("gameid")
    public Integer gameId;

    /**
     * match_info may be absent, which leaves matchInfo null; callers must check for that before
     * reading the nested fields.
     */
    @SerializedName("match_info")
    public MatchInfo matchInfo;

    /**
     * True only when is_new is exactly 1; any other number, or an absent key, gives false.
     */
    public boolean isNew() {
        // The null test must come first, because comparing a null Integer with 1 unboxes it and
        // throws NullPointerException.
        return isNewFlag != null && isNewFlag == 1;
    }

    /**
     * Static nested, so it can be built without an enclosing TopNews instance. Every primitive
     * field reads 0 or 0.0 when its key is missing, so absence and a real zero look the same.
     */
    public static class MatchInfo extends Model {

        private int id;
        /**
         * stop_time, created_time and last_updated are kept as raw strings; no date parsing
         * happens here.
         */
        private String stop_time;
        private int hot;
        private int show;
        /**
         * The three rates and max_return are doubles, so fractional JSON values keep their
         * decimals. A fractional number arriving in one of the int fields makes Gson's parse fail.
         */
        private double max_rate;
        private double min_rate;
        private double final_rate;
        private int ratio;
        private int amount;
        private String author;
        private String created_time;
        private int forsale;
        /**
         * is_buy, is_right, forsale and show are ints rather than booleans, so their JSON values
         * must be numbers; the getters return them unchanged.
         */
        private int is_buy;
        private int is_right;
        private String last_updated;
        private double max_return;
        private String pass_method;
        private int plan_input;
        private int total_bet_cnt;

        /**
         * ticket_info is null when the key is absent and empty when the JSON array is empty.
         * getTicket_info returns the stored list itself, so changes made to it show up in this
         * object.
         */
        private List<TicketInfoEntity> ticket_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The getters and setters below read and write the fields directly, with no validation or
         * conversion.
         */
        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public double getMax_return() {
            return max_return;
        }

        public void setMax_return(double max_return) {
            this.max_return = max_return;
        }

        public String getPass_method() {
            return pass_method;
        }

        public void setPass_method(String pass_method) {
            this.pass_method = pass_method;
        }

        public int getTotal_bet_cnt() {
            return total_bet_cnt;
        }

        public void setTotal_bet_cnt(int total_bet_cnt) {
            this.total_bet_cnt = total_bet_cnt;
        }

        public int getPlan_input() {
            return plan_input;
        }

        public void setPlan_input(int plan_input) {
            this.plan_input = plan_input;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public double getMax_rate() {
            return max_rate;
        }

        public void setMax_rate(double max_rate) {
            this.max_rate = max_rate;
        }

        public double getMin_rate() {
            return min_rate;
        }

        public void setMin_rate(double min_rate) {
            this.min_rate = min_rate;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public int getIs_right() {
            return is_right;
        }

        public void setIs_right(int is_right) {
            this.is_right = is_right;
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

        public int getForsale() {
            return forsale;
        }

        public void setForsale(int forsale) {
            this.forsale = forsale;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public List<TicketInfoEntity> getTicket_info() {
            return ticket_info;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * seen here.
         */
        public void setTicket_info(List<TicketInfoEntity> ticket_info) {
            this.ticket_info = ticket_info;
        }


        /**
         * Static nested entry of ticket_info. data_id is the only boxed number here, so it alone
         * can tell a missing key (null) from 0; the other ids and ranks default to 0.
         */
        public static class TicketInfoEntity extends Model {
            private int h_id;
            private int a_id;
            private Integer data_id;
            private int has_game;
            private int single;
            /**
             * num and the *_cn_abbr strings stay null when their keys are absent.
             */
            private String num;
            private String l_cn_abbr;
            private String h_cn_abbr;
            private String a_cn_abbr;
            private String datetime;
            /**
             * half_result, final_result and the two result keys are raw strings, copied verbatim
             * from the JSON with no parsing.
             */
            private String half_result;
            private String final_result;
            private String had_result_key;
            private String hhad_result_key;
            private int h_rank;
            private String h_competition;
            private int a_rank;
            private String a_competition;
            private String play_type;
            private String fixedodds;
            /**
             * Gson parses this into the Odds type using that class's own field mapping.
             */
            private Odds odds;
            private String stop_time;
            /**
             * isopen, has_game and single are int flags, and a missing key reads as 0.
             */
            private int isopen;
            private String share_url;
            private String forecast;
            private int hot;

            public String getStop_time() {
                return stop_time;
            }

            public void setStop_time(String stop_time) {
                this.stop_time = stop_time;
            }

            public Odds getOdds() {
                return odds;
            }

            public void setOdds(Odds odds) {
                this.odds = odds;
            }

            private Okooo Okooo;

            public String getForecast() {
                return forecast;
            }

            public void setForecast(String forecast) {
                this.forecast = forecast;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            /**
             * Returns the raw int, so callers decide which values count as open.
             */
            public int getIsopen() {
                return isopen;
            }

            public void setIsopen(int isopen) {
                this.isopen = isopen;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public Okooo getOkooo() {
                return Okooo;
            }

            public void setOkooo(Okooo okooo) {
                // The parameter is lowercase okooo, so this assignment writes the field Okooo
                // without needing this.
                Okooo = okooo;
            }

            public int getHas_game() {
                return has_game;
            }

            public void setHas_game(int has_game) {
                this.has_game = has_game;
            }

            /**
             * Returns the boxed value, so unboxing it into an int when the key was missing throws
             * NullPointerException.
             */
            public Integer getData_id() {
                return data_id;
            }

            public void setData_id(Integer data_id) {
                this.data_id = data_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getL_cn_abbr() {
                return l_cn_abbr;
            }

            public void setL_cn_abbr(String l_cn_abbr) {
                this.l_cn_abbr = l_cn_abbr;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getH_cn_abbr() {
                return h_cn_abbr;
            }

            public void setH_cn_abbr(String h_cn_abbr) {
                this.h_cn_abbr = h_cn_abbr;
            }

            public String getA_cn_abbr() {
                return a_cn_abbr;
            }

            public void setA_cn_abbr(String a_cn_abbr) {
                this.a_cn_abbr = a_cn_abbr;
            }

            public String getHalf_result() {
                return half_result;
            }

            public void setHalf_result(String half_result) {
                this.half_result = half_result;
            }

            public String getFinal_result() {
                return final_result;
            }

            public void setFinal_result(String final_result) {
                this.final_result = final_result;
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

            public int getSingle() {
                return single;
            }

            public void setSingle(int single) {
                this.single = single;
            }

            public String getHad_result_key() {
                return had_result_key;
            }

            public void setHad_result_key(String had_result_key) {
                this.had_result_key = had_result_key;
            }

            public String getHhad_result_key() {
                return hhad_result_key;
            }

            public void setHhad_result_key(String hhad_result_key) {
                this.hhad_result_key = hhad_result_key;
            }

            public int getH_rank() {
                return h_rank;
            }

            public void setH_rank(int h_rank) {
                this.h_rank = h_rank;
            }

            public String getH_competition() {
                return h_competition;
            }

            public void setH_competition(String h_competition) {
                this.h_competition = h_competition;
            }

            public int getA_rank() {
                return a_rank;
            }

            public void setA_rank(int a_rank) {
                this.a_rank = a_rank;
            }

            public String getA_competition() {
                return a_competition;
            }

            public void setA_competition(String a_competition) {
                this.a_competition = a_competition;
            }

            public String getPlay_type() {
                return play_type;
            }

            public void setPlay_type(String play_type) {
                this.play_type = play_type;
            }

            public String getFixedodds() {
                return fixedodds;
            }

            public void setFixedodds(String fixedodds) {
                this.fixedodds = fixedodds;
            }

        }

    }


}
