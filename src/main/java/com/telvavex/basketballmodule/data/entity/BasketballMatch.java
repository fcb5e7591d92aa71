/*
 * Holds one basketball match as an Entity from the network layer: league and team names, team ids,
 * four per-period scores and a final score per side, a result string, timestamps, and a nested
 * Odds object. The Odds object groups up to four betting tables, each in its own static nested
 * Entity class. Most numeric-looking fields are kept as Strings, so callers parse them when they
 * need numbers. IDComparator orders matches by data_id, and DateComparator orders them by the date
 * string.
 */
package com.telvavex.basketballmodule.data.entity;

import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class BasketballMatch extends Entity {
    /**
     * id : 59
     * odds : {"had":{"pubdate":"1518456327000","final_rate":0.61,"result":"胜","h":1.82,"a":1.82},"hhad":{"result":"负","final_rate":0.66,"fixedodds":"-6.0","h_h":1.5,"h_a":2.35},"bs_score":{"pubdate":"1518468528000","final_rate":0.86,"result":"大","big":1.77,"small":1.9,"preset_score":"224.5 "},"win_loss":null}
     * data_id : 1518340800000
     * num : 301
     * date : 2018-02-14
     * time : 02:10:00
     * l_cn : NBA
     * l_cn_abbr : NBA
     * h_cn : 凯尔特人
     * h_cn_abbr :
     * a_cn : 雷
     * a_cn_abbr :
     * h_s1 : 30
     * h_s2 : 29
     * h_s3 : 32
     * h_s4 : 30
     * a_s1 : 22
     * a_s2 : 29
     * a_s3 : 27
     * a_s4 : 26
     * h_ot : null
     * a_ot : null
     * h_final : 121
     * a_final : 104
     * h_id : 170903
     * a_id : 170867
     * result : 3:2
     * is_opened : 0
     * created_time : 1518561065000
     * last_updated : 1518610730000
     */

    private int id;
    /**
     * Nested odds groups, and it may hold null groups (see Odds). The copy constructor shares this
     * reference instead of cloning it.
     */
    private Odds odds;
    /**
     * A long, unlike the other ids, because the sample value does not fit in an int. IDComparator
     * sorts on this field.
     */
    private long data_id;
    private String num;
    /**
     * Must be in yyyy-MM-dd form for DateComparator to parse it. The sample is "2018-02-14".
     */
    private String date;
    /**
     * Kept separate from date and ignored by DateComparator, so two matches on the same day
     * compare equal there.
     */
    private String time;
    private String l_cn;
    private String l_cn_abbr;
    private String h_cn;
    private String h_cn_abbr;
    private String a_cn;
    private String a_cn_abbr;
    /**
     * h_s1 to h_s4 and a_s1 to a_s4 are four per-period scores for each side, held as Strings. In
     * the sample, the h_ side's 30+29+32+30 equals h_final 121.
     */
    private String h_s1;
    private String h_s2;
    private String h_s3;
    private String h_s4;
    private String a_s1;
    private String a_s2;
    private String a_s3;
    private String a_s4;
    /**
     * Typed Object because the sample value is null, so callers must check the runtime type before
     * using it.
     */
    private Object h_ot;
    private Object a_ot;
    /**
     * The final score is a String, so numeric comparisons need parsing first.
     */
    private String h_final;
    private String a_final;
    private int h_id;
    private int a_id;
    /**
     * A free-form String, for example "3:2" in the sample. It is not derived from the scores here.
     */
    private String result;
    /**
     * An int flag: the sample shows 0, and no other values are interpreted in this class.
     */
    private int is_opened;
    private String created_time;
    private String last_updated;

    /**
     * Copies every field from another match. Object fields such as odds, h_ot and a_ot are copied
     * by reference, so changing the copy's Odds also changes the original. Because this is the
     * only constructor declared, Java provides no no-argument constructor for this class. A null
     * argument fails at the first getter call.
     */
    public BasketballMatch(BasketballMatch basketballMatch) {
        this.id = basketballMatch.getId();
        this.odds = basketballMatch.getOdds();
        this.data_id = basketballMatch.getData_id();
        this.num = basketballMatch.getNum();
        this.date = basketballMatch.getDate();
        this.time = basketballMatch.getTime();
        this.l_cn = basketballMatch.getL_cn();
        this.l_cn_abbr = basketballMatch.getL_cn_abbr();
        this.h_cn = basketballMatch.getH_cn();
        this.h_cn_abbr = basketballMatch.getH_cn_abbr();
        this.a_cn = basketballMatch.getA_cn();
        this.a_cn_abbr = basketballMatch.getA_cn_abbr();
        this.h_s1 = basketballMatch.getH_s1();
        this.h_s2 = basketballMatch.getH_s2();
        this.h_s3 = basketballMatch.getH_s3();
        this.h_s4 = basketballMatch.getH_s4();
        this.a_s1 = basketballMatch.getA_s1();
        this.a_s2 = basketballMatch.getA_s2();
        this.a_s3 = basketballMatch.getA_s3();
        this.a_s4 = basketballMatch.getA_s4();
        this.h_ot = basketballMatch.getH_ot();
        this.a_ot = basketballMatch.getA_ot();
        this.h_final = basketballMatch.getH_final();
        this.a_final = basketballMatch.getA_final();
        this.h_id = basketballMatch.getH_id();
        this.a_id = basketballMatch.getA_id();
        this.result = basketballMatch.getResult();
        this.is_opened = basketballMatch.getIs_opened();
        this.created_time = basketballMatch.getCreated_time();
        this.last_updated = basketballMatch.getLast_updated();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Odds getOdds() {
        return odds;
    }

    public void setOdds(Odds odds) {
        this.odds = odds;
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

    public Object getH_ot() {
        return h_ot;
    }

    public void setH_ot(Object h_ot) {
        this.h_ot = h_ot;
    }

    public Object getA_ot() {
        return a_ot;
    }

    public void setA_ot(Object a_ot) {
        this.a_ot = a_ot;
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


    public static class Odds extends Entity {
        /**
         * had : {"pubdate":"1518456327000","final_rate":0.61,"result":"胜","h":1.82,"a":1.82}
         * hhad : {"result":"负","final_rate":0.66,"fixedodds":"-6.0","h_h":1.5,"h_a":2.35}
         * bs_score : {"pubdate":"1518468528000","final_rate":0.86,"result":"大","big":1.77,"small":1.9,"preset_score":"224.5 "}
         * win_loss : null
         */
        @Nullable
        private HadEntity had;
        private HhadEntity hhad;
        private BsScoreEntity bs_score;
        @Nullable
        private WinLossEntity win_loss;

        @Nullable
        public HadEntity getHad() {
            return had;
        }

        public void setHad(@Nullable HadEntity had) {
            this.had = had;
        }

        public HhadEntity getHhad() {
            return hhad;
        }

        public void setHhad(HhadEntity hhad) {
            this.hhad = hhad;
        }

        public BsScoreEntity getBs_score() {
            return bs_score;
        }

        public void setBs_score(BsScoreEntity bs_score) {
            this.bs_score = bs_score;
        }

        @Nullable
        public WinLossEntity getWin_loss() {
            return win_loss;
        }

        public void setWin_loss(@Nullable WinLossEntity win_loss) {
            this.win_loss = win_loss;
        }

    }

    /**
     * One odds table with a pubdate held as text (a millisecond count in the sample), two prices h
     * and a, a final_rate and a result label.
     */
    public static class HadEntity extends Entity {
        /**
         * pubdate : 1518456327000
         * final_rate : 0.61
         * result : 胜
         * h : 1.82
         * a : 1.82
         */
        private String pubdate;
        /**
         * A primitive double, so an absent value reads as 0.0 rather than null.
         */
        private double final_rate;
        private String result;
        private double h;
        private double a;

        public double getFinal_rate() {
            return final_rate;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public String getPubdate() {
            return pubdate;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getH() {
            return h;
        }

        public void setH(double h) {
            this.h = h;
        }

        public double getA() {
            return a;
        }

        public void setA(double a) {
            this.a = a;
        }
    }

    /**
     * An odds table whose line, fixedodds, is a String such as "-6.0". The two prices h_h and h_a
     * belong to that line.
     */
    public static class HhadEntity extends Entity {
        /**
         * result : 负
         * final_rate : 0.66
         * fixedodds : -6.0
         * h_h : 1.5
         * h_a : 2.35
         */

        private String result;
        private double final_rate;
        /**
         * Kept as text, so callers must parse it to do arithmetic. A trailing space or sign is
         * preserved as sent.
         */
        private String fixedodds;
        private double h_h;
        private double h_a;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public void setFixedodds(String fixedodds) {
            this.fixedodds = fixedodds;
        }

        public String getFixedodds() {
            return fixedodds;
        }

        public double getH_h() {
            return h_h;
        }

        public void setH_h(double h_h) {
            this.h_h = h_h;
        }

        public double getH_a() {
            return h_a;
        }

        public void setH_a(double h_a) {
            this.h_a = h_a;
        }
    }

    /**
     * An odds table with a preset line, two prices big and small, a final_rate and a result label.
     */
    public static class BsScoreEntity extends Entity {


        /**
         * pubdate : 1518468528000
         * final_rate : 0.86
         * result : 大
         * big : 1.77
         * small : 1.9
         * preset_score : 224.5
         */

        private double preset_score;
        private String pubdate;
        private double final_rate;
        private String result;
        private double big;
        private double small;

        public double getPreset_score() {
            return preset_score;
        }

        public void setPreset_score(double preset_score) {
            this.preset_score = preset_score;
        }

        public String getPubdate() {
            return pubdate;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public double getBig() {
            return big;
        }

        public void setBig(double big) {
            this.big = big;
        }

        public double getSmall() {
            return small;
        }

        public void setSmall(double small) {
            this.small = small;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }
    }

    /**
     * A table of thirteen doubles and one result label. Besides final_rate there are six h_ and
     * six a_ fields whose suffixes run 1_5, 6_10, 11_15, 16_20, 21_25 and 26. Unset values read as
     * 0.0.
     */
    public static class WinLossEntity extends Entity {
        private double final_rate;
        private double a_26;
        private double a_6_10;
        private double h_11_15;
        private double h_6_10;
        private double h_1_5;
        private double a_1_5;
        private double a_21_25;
        private double a_11_15;
        private double h_21_25;
        private double h_16_20;
        private double h_26;
        private double a_16_20;
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public double getA_26() {
            return a_26;
        }

        public void setA_26(double a_26) {
            this.a_26 = a_26;
        }

        public double getA_6_10() {
            return a_6_10;
        }

        public void setA_6_10(double a_6_10) {
            this.a_6_10 = a_6_10;
        }

        public double getH_11_15() {
            return h_11_15;
        }

        public void setH_11_15(double h_11_15) {
            this.h_11_15 = h_11_15;
        }

        public double getH_6_10() {
            return h_6_10;
        }

        public void setH_6_10(double h_6_10) {
            this.h_6_10 = h_6_10;
        }

        public double getH_1_5() {
            return h_1_5;
        }

        public void setH_1_5(double h_1_5) {
            this.h_1_5 = h_1_5;
        }

        public double getA_1_5() {
            return a_1_5;
        }

        public void setA_1_5(double a_1_5) {
            this.a_1_5 = a_1_5;
        }

        public double getA_21_25() {
            return a_21_25;
        }

        public void setA_21_25(double a_21_25) {
            this.a_21_25 = a_21_25;
        }

        public double getA_11_15() {
            return a_11_15;
        }

        public void setA_11_15(double a_11_15) {
            this.a_11_15 = a_11_15;
        }

        public double getH_21_25() {
            return h_21_25;
        }

        public void setH_21_25(double h_21_25) {
            this.h_21_25 = h_21_25;
        }

        public double getH_16_20() {
            return h_16_20;
        }

        public void setH_16_20(double h_16_20) {
            this.h_16_20 = h_16_20;
        }

        public double getH_26() {
            return h_26;
        }

        public void setH_26(double h_26) {
            this.h_26 = h_26;
        }

        public double getA_16_20() {
            return a_16_20;
        }

        public void setA_16_20(double a_16_20) {
            this.a_16_20 = a_16_20;
        }
    }

    //比较ID,从小到大
    public static class IDComparator implements Comparator<BasketballMatch> {
        /**
         * Sorts ascending by data_id, for example 1518340800000 before 1518427200000 (the
         * comparison returns -1).
         */
        @Override
        public int compare(BasketballMatch o1, BasketballMatch o2) {
            // Compares the long values directly instead of subtracting them. A difference of two
            // longs cast to int could overflow and flip the sign. Equal ids return 0.
            return o1.getData_id() > o2.getData_id() ? 1 : o1.getData_id() < o2.getData_id() ? -1 : 0;
        }
    }

    //比较开赛时间
    public static class DateComparator implements Comparator<BasketballMatch> {
        /**
         * Shared by every compare call on this comparator instance. SimpleDateFormat is not thread
         * safe, so one instance must not sort from several threads at once.
         */
        private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        @Override
        public int compare(BasketballMatch o1, BasketballMatch o2) {
            // Stays 0 when either date fails to parse, so an unparsable match is treated as equal
            // to the one it is compared with.
            int result = 0;
            try {
                Date date1 = mDateFormat.parse(o1.getDate());
                Date date2 = mDateFormat.parse(o2.getDate());
                // "2018-02-14" against "2018-02-13" gives 1, and the same day on both sides gives
                // 0, because the time of day is not part of the parsed value.
                if (date1.getTime() > date2.getTime()) {
                    result = 1;
                } else if (date1.getTime() < date2.getTime()) {
                    result = -1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
